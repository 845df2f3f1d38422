/*
 * Shows and edits the user's notification settings. A main switch mirrors the system notification
 * permission, and three switches each map to one bit of an integer mask held in the presenter's
 * receiveSet. On setup the activity asks the presenter for the mask, and the presenter calls back
 * into v2pShowNotificationState to draw the switches. Each sub-switch toggle edits the shared mask
 * and at once asks the presenter to save it. The main switch only opens the system settings page,
 * and returning from it redraws from the presenter's current mask.
 */
package com.bv.official.mine.setting.notice

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.message.NoticeType
import com.bv.official.common.utils.SettingUtils
import com.bv.official.mine.databinding.MineActivitySettingNoticeBinding
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MINE_NOTIFICATION_ACTIVITY", type = 0)
class NoticeActivity : BaseMvpActivity<NoticeContract.View, NoticePresenter>(), NoticeContract.View {

    private lateinit var binding: MineActivitySettingNoticeBinding

    override fun createPresenter(): NoticePresenter = NoticePresenter()

    override fun createContentView(): View {
        binding = MineActivitySettingNoticeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

    }

    /**
     * The launcher is registered here, before any click, because AndroidX does not allow
     * registering once the activity is started. Its callback ignores the result and only redraws,
     * which makes the main switch read the system state again.
     */
    override fun initData() {

        //注册结果
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            v2pShowNotificationState(presenter.receiveSet)
        }
        //打开系统通知页面
        binding.mstMainSwitch.setOnClickListener {
            SettingUtils.goNotificationChannelSetting(launcher)
        }

        //点击理赔通知 通知
        binding.mstClaims.onClickListener = {
            //设置理赔通知
            setNotification(NoticeType.NOTICE_TYPE_COMPLAINT, it)
        }

        //点击评论通知 通知
        binding.mstComments.onClickListener = {
            setNotification(NoticeType.NOTICE_TYPE_COMMENT, it)
        }

        //点击获取获取系统更新 通知
        binding.mstSystem.onClickListener = {
            setNotification(NoticeType.NOTICE_TYPE_SYSTEM, it)
        }

        //获取通知状态
        presenter.v2pGetNotificationState()

    }

    override fun initListener() {
    }


    override fun onPresenterCreated() {
    }

    /**
     * 设置通知
     * @param type 1理赔 2评论 4系统
     * @param isOpen 是否打开
     */
    private fun setNotification(type: Int, isOpen: Boolean) {
        if (isOpen) {
            // OR keeps every other bit, so mask 0b001 with bit 0b100 becomes 0b101.
            presenter.receiveSet = presenter.receiveSet or type
        } else {
            // XOR with NOTICE_TYPE_ALL_OPEN drops the type's bit from the all-open mask, and AND
            // then clears only that bit, as long as ALL_OPEN has that bit set.
            presenter.receiveSet = presenter.receiveSet and (type xor NoticeType.NOTICE_TYPE_ALL_OPEN)
        }
        presenter.v2pSetNotificationState()

    }

    override fun v2pShowNotificationState(receiveSet: Int) {

        binding.mstMainSwitch.isSwitch = SettingUtils.isNotificationEnable()
        // The three sub-switches are hidden whenever system notifications are off, whatever their
        // bits say.
        binding.group.isVisible = binding.mstMainSwitch.isSwitch

        //显示理赔通知
        binding.mstClaims.isSwitch = (receiveSet and NoticeType.NOTICE_TYPE_COMPLAINT) != 0

        //显示评论通知
        binding.mstComments.isSwitch = (receiveSet and NoticeType.NOTICE_TYPE_COMMENT) != 0

        //显示系统通知
        binding.mstSystem.isSwitch = (receiveSet and NoticeType.NOTICE_TYPE_SYSTEM) != 0
    }

}
