/*
 * Two-tab screen holding a question-and-answer list and a complaint list. The intent's integer
 * extra picks which pair of FollowingRightFragment page types fills the tabs, and its string extra
 * becomes the toolbar title and the statistics name. initView reads the type and title that
 * initIntentData stores, so the extras must be read first.
 */
package com.bv.official.mine.qalist

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityFollowingRightBinding
import com.bv.official.ui.utils.ViewPagerUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * @description 问答与投诉列表页
 */
@SimpleRouterClassRegister(key = "MINE_FOLLOWING_RIGHT_ACTIVITY", type = 0)
class FollowingRightActivity : BaseActivity() {

    private lateinit var binding: MineActivityFollowingRightBinding
    private var title: String = ""
    private var type: Int = FollowingType.MINE_FOLLOWING
    private lateinit var titles: List<String>
    private lateinit var fragmentAdapter: BaseFragmentAdapter
    override fun createContentView(): View {
        binding = MineActivityFollowingRightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // Missing extras fall back to FollowingType.MINE_FOLLOWING and an empty title.
        type = intent.getIntExtra("KEY_INTEGER", FollowingType.MINE_FOLLOWING)
        title = intent.getStringExtra("KEY_STRING") ?: ""

    }

    override fun initView() {
        binding.toolbar.title = title
        // Index 0 is the Q&A title and index 1 the complaint title. The same list labels both the
        // tab indicator and the adapter pages.
        titles =
            arrayOf(getString(R.string.common_search_qa), getString(R.string.common_search_complaint)).toList()
        binding.indTabTop.initTitleAndPager(
            titles = titles,
            viewPager2 = binding.vpQa
        )
        ViewPagerUtils.clearOverScrollModel(binding.vpQa)
        ViewPagerUtils.adjustScrollSensitivity(binding.vpQa, 3.5f)
        // Spaces are stripped, so the title "My Rights" gives "_MyRights" and an empty title gives
        // "_".
        statisticsName = "_${title.replace(" ", "")}"
        fragmentAdapter = BaseFragmentAdapter(this)
        // Any type other than FollowingType.MINE_FOLLOWING gets the complaint-side page types 2
        // and 3; both branches add the two tabs in the same order as titles.
        if (type == FollowingType.MINE_FOLLOWING) {
            fragmentAdapter.add(titles[0], FollowingRightFragment(MINE_FOLLOWING_QA))
            fragmentAdapter.add(titles[1], FollowingRightFragment(MINE_FOLLOWING_COMPLAINT))
        } else {
            fragmentAdapter.add(titles[0], FollowingRightFragment(MINE_COMPLAINT_QA))
            fragmentAdapter.add(titles[1], FollowingRightFragment(MINE_COMPLAINT_COMPLAINT))
        }
        // With two pages, a limit equal to itemCount keeps both fragments created, so switching
        // tabs does not rebuild the other list.
        binding.vpQa.offscreenPageLimit = fragmentAdapter.itemCount
        binding.vpQa.adapter = fragmentAdapter
        // Opens on the Q&A tab.
        binding.vpQa.setCurrentItem(0)
    }

    override fun initData() {

    }
}
