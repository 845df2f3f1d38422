/*
 * Hosts three message tabs in a pager, one MessageCenterFragment per category in types, and shows
 * unread badges on the tab indicator. The total presenter loads the unread counts in initData and
 * answers through p2vOnDataResult. The all-read button asks the presenter to mark everything read,
 * after which every badge is cleared. A tip is shown while notifications are disabled, and it is
 * checked again when the settings screen returns.
 */
package com.bv.official.mine.message.centercontainer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.mine.MsgCenterBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.message.NoticeType
import com.bv.official.common.utils.SettingUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityMessageCenterBinding
import com.bv.official.mine.message.MessageCenterContract
import com.bv.official.mine.message.MessageCenterFragment
import com.bv.official.ui.utils.ViewPagerUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 消息中心：权益、评论、系统通知三个分类，显示各分类未读数，可全部已读
 */
@SimpleRouterClassRegister(key = "MINE_MESSAGE_CENTER_ACTIVITY", type = 0)
class MessageCenterActivity : BaseMvpActivity<MessageCenterContract.View, MessageCenterTotalPresenter>(),
    MessageCenterContract.View {

    private lateinit var binding: MineActivityMessageCenterBinding
    /**
     * Holds the tab to open first, read from the KEY_INTEGER extra and clamped into range in
     * initView.
     */
    private var initIndex = 0

    // 分类 type，与 tab 顺序一致
    private val types = intArrayOf(NoticeType.NOTICE_TYPE_COMPLAINT, NoticeType.NOTICE_TYPE_COMMENT, NoticeType.NOTICE_TYPE_SYSTEM)

    /**
     * Registered as a property, so registration happens while the activity is being constructed.
     * The callback ignores the result code and only rechecks whether notifications are enabled.
     */
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.clTip.isVisible = !SettingUtils.isNotificationEnable()
    }

    override fun createPresenter() = MessageCenterTotalPresenter()

    override fun createContentView(): View {
        binding = MineActivityMessageCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        initIndex = intent.getIntExtra("KEY_INTEGER", 0)
    }

    override fun initView() {
        statisticsName = "Message_Center"
        binding.tvTitle.text = getString(R.string.me_msg_title)
        binding.tvAllRead.text = getString(R.string.me_msg_all_read)
        binding.tvTip.text = getString(R.string.me_msg_notice_tip)
        binding.tvSetNow.text = getString(R.string.me_msg_notice_set)
        binding.clTip.isVisible = !SettingUtils.isNotificationEnable()
        val titles = listOf(
            getString(R.string.me_msg_tab_claims),
            getString(R.string.me_msg_tab_comments),
            getString(R.string.me_msg_tab_system)
        )
        val adapter = BaseFragmentAdapter(this)
        types.forEachIndexed { index, type -> adapter.add(titles[index], MessageCenterFragment(type)) }
        // Keeping every page alive means each fragment is created once and keeps its list when the
        // user switches tabs.
        binding.vpQa.offscreenPageLimit = adapter.itemCount
        binding.vpQa.adapter = adapter
        binding.indTabTop.initTitleAndPager(titles, binding.vpQa)
        ViewPagerUtils.clearOverScrollModel(binding.vpQa)
        // Example: an extra of 5 is clamped to 2, which opens the system tab; a negative value
        // opens the first tab.
        binding.vpQa.setCurrentItem(initIndex.coerceIn(0, types.size - 1), false)
    }

    override fun initData() {
        presenter.loadData()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivClose.setOnClickListener { binding.clTip.isVisible = false }
        binding.tvSetNow.setOnClickListener { SettingUtils.goNotificationChannelSetting(settingLauncher) }
        binding.tvAllRead.setOnClickListener { presenter.v2pReadAll() }
    }

    override fun p2vOnDataResult(bean: MsgCenterBean) {
        // Counts are built in the same order as types and the tabs, so index i badges the tab for
        // types[i].
        val counts = intArrayOf(bean.protectRightsVo.unReadCount, bean.commentVo.unReadCount, bean.systemNoticeVo.unReadCount)
        counts.forEachIndexed { index, count -> showUnread(index, count) }
    }

    override fun p2vRequestAllNoticeFail(message: String) {
    }

    override fun p2vReadAllSuccess() {
        types.indices.forEach { showUnread(it, 0) }
    }

    private fun showUnread(index: Int, count: Int) {
        val tab = binding.indTabTop.getTabAt(index) ?: return
        // A zero or negative count removes the badge rather than showing a number.
        if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
    }

    override fun onDestroy() {
        // Presenter cleanup runs before the base class teardown.
        presenter.v2pOnDestroy()
        super.onDestroy()
    }
}
