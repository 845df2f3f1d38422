/*
 * Email sign-up screen built on the shared EmailSignActivity form. It supplies the button, title
 * and tip texts, and sends checked credentials to EmailSignUpPresenter. The presenter answers
 * through one of three callbacks, and each one first stops the button's loading state. Success
 * opens a dialog, a used email flags the field and offers sign-in, and any other error is shown as
 * a toast.
 */
package com.bv.official.login.sign.up

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.dialog.DialogHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.login.R
import com.bv.official.login.sign.EmailSignActivity
import com.bv.official.ui.button.UiButton
import com.bv.official.ui.dialog.UiNormalDialog
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "LOGIN_SIGN_UP_EMAIL_ACTIVITY", type = 0)
class EmailSignUpActivity
    : EmailSignActivity<EmailSignUpContract.View, EmailSignUpPresenter>(), EmailSignUpContract.View {
    override fun createPresenter(): EmailSignUpPresenter {
        return EmailSignUpPresenter()
    }

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
    }

    // Starts loading on the passed button before handing the credentials to the presenter; the
    // result callbacks below end loading through binding.btLogin.
    override fun onCheckEmailPsdSuccess(btn: UiButton, email: String, password: String) {
        btn.setLoading(true)
        UserHelper.clearCancel()
        presenter.v2pRegisterUser(email, password)
    }

    override fun p2vRegisterUserSuccess(userBean: UserBean) {
        binding.btLogin.setLoading(false)
        // The user is saved and the main screen opened only from the dialog's callback, not as
        // soon as registration succeeds.
        DialogHelper.showLogOutDialog(this, userBean) {
            UserHelper.saveUser(userBean)
            NavHelper.jumpMainActivity()
        }
    }

    override fun p2vRegisterUserEmailUsed() {
        binding.btLogin.setLoading(false)
        // Shows the inline error on the email field and also a dialog whose confirm switches to
        // sign-in and closes this screen.
        setEmailError(getString(R.string.login_email_wrnotice))
        UiNormalDialog.Builder().apply {
            applyNoTitleStyle()
            setMessage(getString(R.string.login_email_wrpopnotice))
            setConfirmClickListener {
                NavHelper.jumpEmailSignInActivity()
                finish()
            }
        }
            .create()
            .show(this)
    }

    override fun p2vRegisterUserError(errMsg: String) {
        binding.btLogin.setLoading(false)
        p2vShowToast(errMsg)
    }

    override fun onBtnText(): String {
        return getString(R.string.login_sign_up)
    }

    override fun onTitleText(): String {
        return getString(R.string.login_create_an_account)
    }

    override fun onTipText(): String {
        return getString(R.string.login_email_registered)
    }

    override fun onTipBoldText(): String {
        return getString(R.string.login_log_in)
    }

    override fun onActionTextClick() {
        // finish removes sign-up from the back stack, so pressing back from sign-in does not
        // return here.
        NavHelper.jumpEmailSignInActivity()
        finish()
    }

    override fun onPresenterCreated() {
    }

    override fun initData() {
    }
}
