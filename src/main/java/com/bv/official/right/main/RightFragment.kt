/*
 * Runs the rights home screen: a search toolbar, a red/black rank board, a video banner, a
 * rotating hot question/complaint strip, and a pager with question and complaint list pages. The
 * base class creates the presenter, and onPresenterCreated starts the first home query. The
 * presenter then fills the screen through the p2v callbacks. Pull-to-refresh queries the home data
 * again and posts an RxBus tag for the page on screen. The spinner stops only when
 * "EVENT_RIGHT_FRAGMENT_FINISH_REFRESH" comes back through RxBus, a tag that initData registers.
 */
package com.bv.official.right.main

import android.view.View
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.GuideHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxbus.RxBus
import com.bv.official.right.R
import com.bv.official.right.databinding.RightFragmentMainBinding
import com.bv.official.right.databinding.RightFragmentMainContentBinding
import com.bv.official.right.databinding.RightFragmentMainItemHotBinding
import com.bv.official.right.main.edit.RightEditEnterDialog
import com.bv.official.right.main.list.RightComplaintFragment
import com.bv.official.right.main.list.RightQuestionFragment
import com.bv.official.right.main.list.base.RightListFragment
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.utils.ViewPagerUtils
import com.bv.official.ui.utils.orDash
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import cn.bingoogolapple.bgabanner.BGABanner

// ========================================
// 权益主页Fragment
// ========================================
@SimpleRouterClassRegister(
    key = "RIGHT_MAIN_FRAGMENT",
    type = 1
)
/**
 * Implements RightContract.View, so each p2v call from RightPresenter lands on one of the
 * overrides below.
 */
class RightFragment :
    BaseMvpStatisticsFragment<RightContract.View, RightPresenter>(),
    RightContract.View {

    /**
     * createContentView assigns this, and contentBinding points at its layoutContent, so
     * binding.layoutContent and contentBinding are the same views; reading either before inflation
     * throws.
     */
    private lateinit var binding: RightFragmentMainBinding
    private lateinit var contentBinding: RightFragmentMainContentBinding
    private lateinit var fragmentAdapter: BaseFragmentAdapter
    /**
     * Holds the RightQuestionFragment instance, page 0 of the pager; complaintFragment is page 1.
     */
    private lateinit var rightListFragment: RightListFragment
    private lateinit var complaintFragment: RightListFragment

    override fun createPresenter(): RightPresenter = RightPresenter()

    override fun createContentView(): View {
        binding = RightFragmentMainBinding.inflate(layoutInflater)
        contentBinding = binding.layoutContent
        return binding.root
    }


    override fun initView() {
        binding.toolbar.setTitle(BLResUtils.getString(R.string.right_home_safe))
        binding.toolbar.setIcon(R.drawable.ui_icon_bar_search)
        binding.toolbar.setOnIconClickListener {
            NavHelper.jumpSearchActivity()
        }

        ViewPagerUtils.clearOverScrollModel(binding.vpRight)
        ViewPagerUtils.adjustScrollSensitivity(binding.vpRight, 3.5f)

        binding.layoutContent.rbList.run {
            redTitle = BLResUtils.getString(R.string.right_home_rank_white)
            blackTitle = BLResUtils.getString(R.string.right_home_rank_black)
            itemEmptyText = BLResUtils.getString(R.string.right_home_rank_empty)
            satisfyText = BLResUtils.getString(R.string.right_home_rank_trust_score)
        }

    }

    override fun initData() {
        val titles = arrayListOf(
            BLResUtils.getString(R.string.right_home_question),
            BLResUtils.getString(R.string.right_home_complaint)
        )
        fragmentAdapter = BaseFragmentAdapter(this)
        rightListFragment = RightQuestionFragment.newInstance()
        complaintFragment = RightComplaintFragment.newInstance()
        fragmentAdapter.add(titles[0], rightListFragment)
        fragmentAdapter.add(titles[1], complaintFragment)

        // Equals the page count (two here), so neither list page is torn down while the other is
        // shown.
        binding.vpRight.offscreenPageLimit = fragmentAdapter.itemCount
        binding.vpRight.adapter = fragmentAdapter

        binding.vpRight.setCurrentItem(0)
        binding.indTab.run {
            initTitleAndPager(titles, binding.vpRight)
        }
        // Fills both rank boards with placeholders until p2vShowRightRank replaces them.
        vShowEmptyDefaultRank()
        // Subscribes this fragment to the finish tag, which onReceiveRxEvent turns into
        // finishRefresh on the layout.
        addReceiveEventTag("EVENT_RIGHT_FRAGMENT_FINISH_REFRESH")
    }


    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener {
            presenter.v2pQueryRightHome()
            // Indices follow the add order in initData, 0 for questions and 1 for complaints; any
            // other index posts no list refresh.
            when(binding.vpRight.currentItem) {
                0 -> refreshItemFragment("EVENT_RIGHT_FRAGMENT_REFRESH_QUESTION")
                1 -> refreshItemFragment("EVENT_RIGHT_FRAGMENT_REFRESH_COMPLAINT")
            }
        }
        contentBinding.banner.onItemClickListener = { timeVideoBean, _ ->
            NavHelper.jumpRightVideoActivity(timeVideoBean.id)
        }

        // Tap and long press both open the edit dialog behind the same visitor check; the tap
        // ignores repeats within 500 ms.
        binding.ivEdit.run {
            setOnClickListener(object : SimpleFastClickListener(500L) {
                override fun onMultiClick(v: View) {
                    NavHelper.isVisitorJumpActivity {
                        RightEditEnterDialog.show(this@RightFragment)
                    }
                }
            })
            setOnLongClickListener {
                NavHelper.isVisitorJumpActivity {
                    RightEditEnterDialog.show(this@RightFragment)
                }
                // Returning true consumes the long press, so the tap handler does not also fire.
                true
            }

        }
        binding.layoutContent.rbList.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                NavHelper.jumpRightRankActivity()
            }
        })
        // The whole red/black container opens the same rank screen as the board itself.
        binding.layoutContent.clRedBlack.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                NavHelper.jumpRightRankActivity()
            }
        })
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when(rxEventTag) {
            "EVENT_RIGHT_FRAGMENT_FINISH_REFRESH" ->
                binding.srlRefresh.finishRefresh()
        }
    }

    override fun onPresenterCreated() {
        presenter.v2pQueryRightHome()
        // Posting defers the guide until the view hierarchy has been laid out, so the anchor
        // ivEdit has a position.
        binding.toolbar.post {
            GuideHelper.showClaims(this@RightFragment, binding.ivEdit)
        }
    }

    override fun p2vShowQuestionComplaint(question: QuestionListBean?, complain: ComplaintListBean?) {
        contentBinding.rightHot.run {
            // A bean counts only if its title is non-empty; with neither, the hot section is
            // hidden but the banner below is still reset with empty lists.
            val isQuestion = !question?.title.isNullOrEmpty()
            val isComplain = !complain?.title.isNullOrEmpty()
            contentBinding.clPopularRight.visibility = if (isQuestion || isComplain) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // texList, labelList and triggerList are filled in step and read by the same position.
            // Example: a titled question and a null complaint give one entry, autoplay off; both
            // titled give two, autoplay on, and position 1 opens the complaint details.
            var texList = arrayListOf<String>()
            val labelList = ArrayList<String>()
            val triggerList = ArrayList<(() -> Unit)>()
            if (question != null && !question.title.isNullOrEmpty()) {
                texList.add(question.title.orDash())
                labelList.add(getString(R.string.common_search_qa))
                triggerList.add {
                    NavHelper.jumpRightQuestionDetailsActivity(question.id)
                }
            }
            if (complain != null && !complain.title.isNullOrEmpty()) {
                texList.add(complain.title.orDash())
                labelList.add(getString(R.string.right_home_label_complaint))
                triggerList.add { NavHelper.jumpRightComplaintDetailsActivity(complain.id) }
            }
            setAutoPlayAble(texList.size > 1)
            var adapter = BGABanner.Adapter<View, Any> { _, itemView, any, position ->
                if (any == null) return@Adapter
                val hotContent = RightFragmentMainItemHotBinding.bind(itemView)
                hotContent.tvText.labelText = labelList[position]
                hotContent.tvText.contentText = any.toString()
            }
            setData(R.layout.right_fragment_main_item_hot, texList, emptyList())
            setAdapter(adapter)
            // The tapped position indexes triggerList, which matches texList because both were
            // built in the same branches.
            setDelegate { _, _, _, position -> triggerList[position]() }
        }
    }

    override fun p2vRightRefreshFail() {
        // Goes through the RxBus round trip instead of calling the layout directly, so stopping
        // the spinner takes the same path as a finish posted elsewhere.
        finishRefresh()
    }

    private fun vShowEmptyDefaultRank() {
        val emptyRankRows = mutableListOf<RightRankItem>()
        // 0..2 is inclusive, giving three empty rows; one list instance is shared by both boards.
        for (i in 0..2) {
            emptyRankRows.add(RightRankItem(empty = true))
        }
        contentBinding.rbList.redRankList = emptyRankRows
        contentBinding.rbList.blackRankList = emptyRankRows
    }

    override fun p2vShowRightRank(
        period: String,
        rankBean: List<RightRankItem>,
        blackRank: List<RightRankItem>
    ) {
        // The period string is shown as received; both lists replace the placeholders set in
        // initData.
        contentBinding.tvPeriod.text = period
        contentBinding.rbList.redRankList = rankBean
        contentBinding.rbList.blackRankList = blackRank

    }

    override fun p2vShowRightVideo(videoList: List<RightVideoBean>) {
        // The video banner never auto-scrolls; clicks go to the video screen with the bean's id.
        contentBinding.banner.setAutoPlayAble(false)
        contentBinding.banner.bannerList = videoList
    }

    companion object {

        /**
         * Static so it can be called without a fragment reference; it posts to every subscriber of
         * the finish tag, this fragment included.
         */
        @JvmStatic
        fun finishRefresh() {
            RxBus.getDefault().post(RxEvent(), "EVENT_RIGHT_FRAGMENT_FINISH_REFRESH")
        }
        @JvmStatic
        fun refreshItemFragment(eventTag: String) {
            RxBus.getDefault().post(RxEvent(), eventTag)
        }

    }

}
