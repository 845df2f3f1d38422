/*
 * Password-reset request screen built on the shared email-input screen, supplying its own texts
 * and a ForgetPasswordPresenter. When onCheckInputSuccess receives the entered address, it sets
 * the button to loading and passes the address to the presenter. Each of the three presenter
 * callbacks clears that loading state, then shows a toast, shows an inline input error, or opens
 * the check-email screen.
 */
package com.bv.official.login.email.forget

import android.view.View
import com.bv.official.business.navigation.NavHelper
import com.bv.official.login.R
import com.bv.official.login.email.InputEmailActivity
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 找回密码页面
 */
@SimpleRouterClassRegister(key = "LOGIN_FORGET_PSD_ACTIVITY", type = 0)
class ForgetPasswordActivity : InputEmailActivity<ForgetPasswordContract.View, ForgetPasswordPresenter>(), ForgetPasswordContract.View {
    override fun createPresenter(): ForgetPasswordPresenter = ForgetPasswordPresenter()
    override fun onTitleText(): String = getString(R.string.login_email_forget)
    override fun onTipText(): String = getString(R.string.login_forgot_notice)
    override fun onButtonText(): String = getString(R.string.login_forgot_send)
    override fun initData() {

    }

    override fun onCheckInputSuccess(view: View, inputText: String) {
        binding?.btLogin?.setLoading(true)
        presenter?.v2pSendEmail(inputText)
    }

    override fun p2vShowSendSuccess(email: String) {
        binding?.btLogin?.setLoading(false)
        p2vShowToast(getString(R.string.login_forgot_send_suc))
        // The address that was just sent to is passed on, so the next screen can refer to it.
        NavHelper.jumpCheckEmailActivity(email)
    }

    override fun p2vShowSendError(failMsg: String) {
        binding?.btLogin?.setLoading(false)
        p2vShowToast(failMsg)
    }

    override fun p2vShowInputError(msg: String) {
        setInputError(msg)
        binding?.btLogin?.setLoading(false)
    }

}
