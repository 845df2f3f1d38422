/*
 * Settings screen, registered with the router as MINE_SETTING_ACTIVITY. Without a login history it
 * hides the email, password, notification, account deletion and logout rows and their dividers.
 * Otherwise it fills hints from UserHelper.user and wires those rows to navigation and a logout
 * dialog. The cache row and the two policy rows are always set up. The screen closes itself when
 * an RxEvent tagged EVENT_SETTING_FINISH arrives. Its presenter is SettingPresenter, and the
 * contract it uses adds no methods.
 */
package com.bv.official.mine.setting

import android.view.View

import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.AppConfigHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.blankj.PathUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivitySettingBinding
import com.bv.official.ui.dialog.UiNormalDialog
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 设置界面
 */
@SimpleRouterClassRegister(
    key = "MINE_SETTING_ACTIVITY",
    type = 0
)
class SettingActivity : BaseMvpActivity<SettingContract.View, SettingPresenter>(),
    SettingContract.View {
    /**
     * Unlike the other screens' bindings this one is public; it is set in createContentView and
     * read from initView onward.
     */
    lateinit var binding: MineActivitySettingBinding
    override fun createContentView(): View {
        binding = MineActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // In this branch the email, password, notification and logout rows get no click listeners.
        // The deletion row is also hidden here, but it still gets its listener further down,
        // because that listener is attached outside the branch.
        if (!AppConfigHelper.hasLoginHistory) {
            binding.mivEmail.visibility = View.GONE
            binding.mivPassword.visibility = View.GONE
            binding.mivNotification.visibility = View.GONE
            binding.view1.visibility = View.GONE
            binding.view2.visibility = View.GONE
            binding.view3.visibility = View.GONE
            binding.mivCancellation.visibility = View.GONE
            binding.tvOut.visibility = View.GONE
        } else {
            val emailVerifyState = UserHelper.user.emailVerifyState
            val haveSetPwd = UserHelper.user.haveSetPwd
            // A hint appears only when emailVerifyState is exactly 2; any other value leaves the
            // row's value empty.
            binding.mivEmail.value = if (emailVerifyState == 2) getString(R.string.me_set_email_tip) else ""
            // The hint logic is inverted compared with email: a user who has set a password sees
            // nothing, and one who has not sees the prompt.
            binding.mivPassword.value = if (haveSetPwd) "" else getString(R.string.me_set_password_tip)

            binding.mivEmail.setOnClickListener {
                //跳转到邮箱验证界面
                NavHelper.jumpEmailVerifyActivity()
            }
            binding.mivPassword.setOnClickListener {
                //跳转到修改密码界面
                NavHelper.jumpChangePasswordActivity()
            }
            binding.mivNotification.setOnClickListener {
                //跳转到通知配置界面
                NavHelper.jumpNotificationActivity()
            }

            binding.tvOut.setOnClickListener {
                val builder = UiNormalDialog.Builder()
                builder.setTitle(getString(R.string.me_set_out_popup))
                builder.setCancelText(getString(R.string.common_cancel))
                builder.setConfirmText(getString(R.string.common_done))
                builder.setTouchOutsideCancelable(true)
                // After logout, the toast is shown and login is opened before this screen
                // finishes, so settings does not stay behind the login page.
                builder.setConfirmClickListener {
                    //执行登出操作
                    UserHelper.logout()
                    p2vShowToast(getString(R.string.me_set_out_seccess))
                    //跳转到登录界面
                    NavHelper.jumpLoginActivity()
                    finish()
                }
                builder.create().show(this)
            }
        }
        //设置缓存内容
        binding.mivCache.value = getCacheSize()
        binding.mivCache.setOnClickListener {
            val builder = UiNormalDialog.Builder()
            builder.setTitle(getString(R.string.me_set_cache_popup))
            builder.setCancelText(getString(R.string.common_cancel))
            builder.setConfirmText(getString(R.string.common_done))
            builder.setTouchOutsideCancelable(true)
            builder.setConfirmClickListener {
                // The whole internal app cache directory is deleted, and the size is then
                // recomputed from disk rather than set to zero.
                BLFileUtils.delete(PathUtils.getInternalAppCachePath())
                binding.mivCache.value = getCacheSize()
                p2vShowToast(getString(R.string.me_set_cache_cleared))
            }
            builder.create().show(this)
        }
        binding.mivAgreement.setOnClickListener {
            //用户协议
            NavHelper.jumpWebActivity(
                getString(R.string.me_set_agreement), ConfigureConstant.USER_AGREEMENT
            )
        }
        binding.mivPolicy.setOnClickListener {
            //隐私政策
            NavHelper.jumpWebActivity(getString(R.string.me_set_policy), ConfigureConstant.PRIVACY_POLICY)
        }

        // Only this row uses OnClickFastLimitListener, so the action runs through onLimitClick
        // instead of a plain click lambda.
        binding.mivCancellation.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                //账号注销
                NavHelper.jumpDeleteAccountActivity()
            }
        })

        // Registering the tag is what lets onReceiveRxEvent below receive events carrying it.
        addReceiveEventTag("EVENT_SETTING_FINISH")
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        // Any tag other than EVENT_SETTING_FINISH is ignored.
        when (rxEventTag) {
            "EVENT_SETTING_FINISH" -> {
                finish()
            }
        }
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    override fun initData() {
    }


    /**
     * Takes the length of the internal app cache directory, looked up through getFileByPath, and
     * formats that byte count as a readable size with 2 passed as the precision.
     */
    fun getCacheSize(): String =
        BLConvertUtils.byte2FitMemorySize(
            BLFileUtils.getLength(
                BLFileUtils.getFileByPath(
                    PathUtils.getInternalAppCachePath()
                )
            ), 2
        )
}
