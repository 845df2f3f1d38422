/*
 * Handles signing in with an email and password: the launch intent supplies an email to prefill
 * and a `type` that decides what happens after login. Once the base class has checked the inputs,
 * credentials go to `EmailSignInPresenter`, which answers through `p2vShowLoginSuccess` or
 * `p2vShowLoginError`. The login button shows a loading state from the moment the request starts
 * until either callback runs. A successful login opens a dialog, and only its continue action
 * saves the user and then navigates.
 */
package com.bv.official.login.sign.`in`

import android.content.Intent
import android.os.Bundle
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.config.login.JumpType
import com.bv.official.business.dialog.DialogHelper
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.navigation.NavIntentKey
import com.bv.official.common.rxbus.RxBus
import com.bv.official.login.R
import com.bv.official.login.sign.EmailSignActivity
import com.bv.official.ui.button.UiButton
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 邮箱登录界面
 *
 * @constructor Create empty Email sign in activity
 */
@SimpleRouterClassRegister(key = "LOGIN_SIGN_IN_EMAIL_ACTIVITY", type = 0)
class EmailSignInActivity : EmailSignActivity<EmailSignInContract.View, EmailSignInPresenter>(), EmailSignInContract.View {

    override fun createPresenter() = EmailSignInPresenter()

    /**
     * type 登录完成后的处理方式, 如果为0，跳转主页，否则需要主动 post event 和 finish
     *
     */
    var type: Int = JumpType.JUMP_TYPE_MAIN

    /**
     * Auto fill email 自动填充邮箱
     *
     */
    private var autoFillEmail = ""

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // Both values are overwritten on every call, so a new intent replaces the previous email
        // and post-login mode.
        autoFillEmail = with(NavIntentKey) { intent.string("KEY_STRING") }
        type = with(NavIntentKey) { intent.int("KEY_INTEGER") }
        // On a new intent the field is refilled here, while `initData` does the filling otherwise.
        if (isNewIntent) {
            fillEmail() // 传进来的邮箱，自动填充逻辑
        }
    }

    override fun initData() {
        fillEmail()
    }

    private fun fillEmail() {
        binding.etEmail.input = autoFillEmail
    }

    /**
     * 邮箱和密码检测通过后发起登录
     *
     * @param email 登录邮箱
     * @param password 登录密码
     * @param btn 登录按钮
     */
    override fun onCheckEmailPsdSuccess(btn: UiButton, email: String, password: String) {
        // Loading is switched off again in `p2vShowLoginSuccess` and in `p2vShowLoginError`.
        binding.btLogin.setLoading(true)
        UserHelper.clearCancel()
        presenter.v2pLoginByEmail(email, password)
    }

    /**
     * 获取登录信息后
     *
     * @param userBean
     */
    override fun p2vShowLoginSuccess(userBean: UserBean) {
        binding.btLogin.setLoading(false)
        // Nothing is stored until `continueAction` runs, so the user is saved only if the dialog
        // continues.
        DialogHelper.showLogOutDialog(
            this,
            userBean,
            continueAction = {
                UserHelper.saveUser(userBean)
                if (type == JumpType.JUMP_TYPE_MAIN) {
                    // Only `JUMP_TYPE_MAIN` goes to the main screen, and any other `type` value
                    // takes the event-and-finish path.
                    NavHelper.jumpMainActivity()
                } else {
                    // 发送事件给外部
                    RxBus.getDefault().post(RxEvent(), "EVENT_LOGIN_FINISH")
                    finish() // 销毁
                }
            },
        )
    }

    /**
     * 展示登录异常信息
     *
     * @param errMsg
     */
    override fun p2vShowLoginError(errMsg: String) {
        binding.btLogin.setLoading(false)
        ToastUtils.show(errMsg)
    }

    /**
     * On btn text 按钮文字
     *
     */
    override fun onBtnText() = getString(R.string.login_log_in)

    override fun onTipText() = getString(R.string.login_email_forget)

    /**
     * The tip text acts as a link to the forgot-password screen.
     */
    override fun onActionTextClick() {
        NavHelper.jumpForgetPsdActivity()
    }

    /**
     * Null means the tip has no bold part.
     */
    override fun onTipBoldText(): String? = null

    override fun onTitleText(): String = getString(R.string.login_log_in) // 标题
}
