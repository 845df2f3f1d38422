/*
 * Runs the sign-in screen. The email and sign-up buttons open other screens, while the Google and
 * Facebook buttons start a third-party login through STLAnySDK. A successful SDK result is parsed
 * into a ThirdUserBean and handed to LoginPresenter, which replies through one of the p2v methods
 * here. The type read from the launching intent decides how each successful path ends: open the
 * main screen or just close this one. The screen also closes when an EVENT_LOGIN_FINISH event
 * arrives, and the companion builds the clickable agreement text.
 */
package com.bv.official.login.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.bv.official.business.api.bean.login.ThirdUserBean
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.login.BindEmailPageType
import com.bv.official.business.config.login.JumpType
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.dialog.DialogHelper
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.VpnUtils
import com.bv.official.login.R
import com.bv.official.login.databinding.LoginActivityMainBinding
import com.bv.official.ui.dialog.UiNormalDialog
import com.bv.official.ui.toolbar.UiToolbar
import com.bv.official.ui.utils.UiUtils
import com.galvenia.any.STLAnySDK
import com.galvenia.any.constant.STLAnySDKConstant
import com.galvenia.any.listener.STLAnyListener
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 登录页面
 */
@SimpleRouterClassRegister(key = "LOGIN_MAIN_ACTIVITY", type = 0)
open class LoginActivity : BaseMvpActivity<LoginContract.View, LoginPresenter>(), LoginContract.View {

    /**
     * Assigned in createContentView. Because it is lateinit, any read before that throws.
     */
    protected lateinit var binding: LoginActivityMainBinding

    /**
     * Where to go after sign-in succeeds. It comes from the intent's KEY_INTEGER extra and falls
     * back to JumpType.JUMP_TYPE_MAIN when the extra is absent. It is also forwarded to the email
     * sign-in screen.
     */
    private var type = JumpType.JUMP_TYPE_MAIN // 0主页面

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        type = intent.getIntExtra("KEY_INTEGER", JumpType.JUMP_TYPE_MAIN)
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter()

    override fun createContentView(): View {
        binding = LoginActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.setLeftIcon(intArrayOf(R.drawable.ui_icon_close), object : UiToolbar.OnBarClickListener {
            override fun onClick(view: View, which: Int) {
                finish()
            }
        })
        //监听登录返回
        addReceiveEventTag("EVENT_LOGIN_FINISH")
    }

    /**
     * Closes this screen when any sender posts the tag registered in initView.
     */
    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        if (rxEventTag == "EVENT_LOGIN_FINISH") {
            finish()
        }
    }

    override fun initData() {
        // Sets up the SDK that the Google and Facebook buttons use, then builds the agreement text
        // shown under the buttons.
        STLAnySDK.getInstance().initSdk(this, 27, true, false)
        initPolicyAgreement(binding.tvPolicyAgreement)
    }

    override fun initListener() {
        binding.btEmail.setOnClickListener { NavHelper.jumpEmailSignInActivity(type = type) }
        binding.tvCreateUser.setOnClickListener { NavHelper.jumpRegisterActivity() }
        // The listener is attached again on each tap, just before login, so the SDK result is
        // delivered to this activity's listener.
        binding.btGoogle.setOnClickListener {
            STLAnySDK.getInstance().setAnySdkListener(listener)
            STLAnySDK.getInstance().login(STLAnySDKConstant.SDK.google)
        }
        binding.btFacebook.setOnClickListener {
            STLAnySDK.getInstance().setAnySdkListener(listener)
            STLAnySDK.getInstance().login(STLAnySDKConstant.SDK.facebook)
        }
    }

    /**
     * Runs for every SDK result. Loading is hidden first whatever the code. An uninstalled app
     * gives a toast, only LOGIN_SUCCESS goes further, and every other code ends here with nothing
     * more done.
     */
    private val listener = STLAnyListener { code, platform, str ->
        p2vHideLoading() //隐藏Loading框
        if (code == STLAnySDKConstant.UNINSTALL) {
            p2vShowToast(getString(R.string.common_share_not_install))
        }
        if (code == STLAnySDKConstant.LOGIN_SUCCESS) {
            // 测试环境检查是否开启VPN
            if (BLAppUtils.isAppDebug()) {
                vCheckVpn(platform, str)
                return@STLAnyListener
            }
            vParseThirdUserInfo(str, platform)
        }
    }

    /**
     * 检查VPN
     */
    private fun vCheckVpn(platform: Int, str: String) {
        // With a VPN on, shows a dialog whose cancel text is null and which can't be dismissed by
        // touching outside. Confirming calls this method again, so the dialog keeps coming back
        // until the check passes.
        if (VpnUtils.isVpnEnable()) {
            UiNormalDialog.Builder().apply {
                setMessage("请关闭VPN软件再点击继续")
                setCancelText(null)
                setConfirmText("已关闭继续")
                setTouchOutsideCancelable(false)
                setConfirmClickListener { vCheckVpn(platform, str) }
            }.create().show(this)
            return
        }
        vParseThirdUserInfo(str, platform)
    }

    /**
     * json解析第三方用户信息
     */
    private fun vParseThirdUserInfo(str: String, platform: Int) {
        // runCatching catches any exception from JSON parsing or the presenter call and drops it,
        // so a malformed payload ends with no toast or error callback.
        runCatching {
            val t = BLJsonUtils.fromJson(str, ThirdUserBean::class.java)
            // Maps the SDK's platform code with ThirdUserBean's toBvPlatform before the bean goes
            // to the presenter.
            t.platType = with(ThirdUserBean) { platform.toBvPlatform() }
            presenter.v2pSignByThirdPlatform(t)
        }
    }

    override fun p2vShowSignByThirdPlatformSuccess(userBean: UserBean) {
        UserHelper.saveUser(userBean) //保存用户信息
        // With JUMP_TYPE_MAIN the main screen opens. Any other type just finishes, which returns
        // to the screen that launched this one.
        if (type == JumpType.JUMP_TYPE_MAIN) {
            NavHelper.jumpMainActivity() //进入主页面
        } else {
            finish() //结束页面
        }
    }

    override fun p2vShowSignByThirdPlatformBindEmail(thirdUserBean: ThirdUserBean) {
        NavHelper.jumpBindEmailActivity(thirdUserBean, BindEmailPageType.TYPE_INPUT_EMAIL)//跳转绑定邮箱页面
    }

    override fun p2vShowLogOutDialog(userBean: UserBean) {
        // The user is saved and routed only inside the dialog's callback, using the same
        // main-or-finish choice as a direct success.
        DialogHelper.showLogOutDialog(this, userBean) {
            UserHelper.saveUser(userBean) //保存用户信息
            if (type == JumpType.JUMP_TYPE_MAIN) {
                NavHelper.jumpMainActivity() //进入主页面
            } else {
                finish() //结束页面
            }
        }
    }

    override fun p2vShowSignByThirdPlatformError(errMsg: String) {
        p2vShowToast(errMsg)
    }

    abstract class OnClickAbleSpan : ClickableSpan() {
        /**
         * Super is not called, so ClickableSpan's default link colouring and underline are
         * skipped. Background and link colour are also set to transparent.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.bgColor = Color.TRANSPARENT
            ds.linkColor = Color.TRANSPARENT
            ds.isUnderlineText = false // 取消下划线
        }
    }

    companion object {
        @JvmStatic
        fun initPolicyAgreement(tvPolicyAgreement: AppCompatTextView) {
            // LinkMovementMethod is needed for taps on ClickableSpan text to reach onClick.
            tvPolicyAgreement.movementMethod = LinkMovementMethod.getInstance()

            val ssb = SpannableStringBuilder()
            val notice = BLStringUtils.getString(R.string.login_main_notice)
            val userAgreementTxt = BLStringUtils.getString(R.string.login_user_agreement)
            val privacyPolicyTxt = BLStringUtils.getString(R.string.login_privacy_policy)
            val textColor = BLResUtils.getColor(R.color.ui_theme_c0)

            // Builds the text in this order: notice, line break, agreement link, the localised
            // "and" padded with a space on each side, then the policy link. Each link passes its
            // own text and URL constant to jumpWebActivity.
            ssb.append(notice).append("\n").append(UiUtils.getClickSpan(userAgreementTxt, textColor,
                object : OnClickAbleSpan() {
                    override fun onClick(widget: View) {
                        NavHelper.jumpWebActivity(userAgreementTxt, ConfigureConstant.USER_AGREEMENT)
                    }
                })
            ).append(String.format(" %s ", BLStringUtils.getString(R.string.login_main_and))
            ).append(UiUtils.getClickSpan(privacyPolicyTxt, textColor,
                object : OnClickAbleSpan() {
                    override fun onClick(widget: View) {
                        NavHelper.jumpWebActivity(privacyPolicyTxt, ConfigureConstant.PRIVACY_POLICY)
                    }
                })
            )
            tvPolicyAgreement.text = ssb
        }
    }
}
