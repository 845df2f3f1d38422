/*
 * Lets a user who signed in through a third-party account link an email, reusing one screen in two
 * modes: entering the email, then entering the password of the account that owns it. The mode and
 * the third-party user come from the intent, and initData reshapes the input field for password
 * mode. Each mode validates its own input. onCheckInputSuccess builds a BindEmailParam and hands
 * it to the presenter, whose callbacks end the button's loading state and show success, open
 * password mode, or show an error.
 */
package com.bv.official.login.email.bind

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import com.bv.official.business.api.bean.login.ThirdUserBean
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.BindEmailParam
import com.bv.official.business.config.login.BindEmailPageType
import com.bv.official.business.dialog.DialogHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.navigation.NavIntentKey
import com.bv.official.login.R
import com.bv.official.login.email.InputEmailActivity
import com.bv.official.login.sign.EmailSignActivity
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "LOGIN_BIND_EMAIL_ACTIVITY", type = 0)
class BindEmailActivity : InputEmailActivity<BindEmailContract.View, BindEmailPresenter>(), BindEmailContract.View {
    // 0: enter the email to bind, 1: enter the password of an existing account
    @BindEmailPageType
    private var pageType: Int = BindEmailPageType.TYPE_INPUT_EMAIL
    /**
     * Source of every field sent in the bind request; when null, submitting does nothing.
     */
    private var thirdUserBean: ThirdUserBean? = null

    override fun createPresenter(): BindEmailPresenter {
        return BindEmailPresenter()
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        thirdUserBean = with(NavIntentKey) { intent.serializable<Intent, ThirdUserBean>("KEY_SERIALIZABLE") }
        pageType = with(NavIntentKey) { intent.int("KEY_INTEGER") }
    }

    override fun initData() {
        vApplyPageType()
    }

    /**
     * In email mode the base class's input setup is kept unchanged, so only password mode is
     * reconfigured here.
     */
    private fun vApplyPageType() {
        if (pageType == BindEmailPageType.TYPE_INPUT_EMAIL) {
            return
        }
        binding.etInput.hint = getString(R.string.login_password)
        binding.etInput.passwordMode = true
        binding.etInput.maxLength = EmailSignActivity.NUM_MAX_PASSWORD
        // Limits typed characters to the letters, digits and punctuation in the listed string.
        binding.etInput.keyListener = (
            DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"#\$%&'()*+,-./:;<=>?@[\\]^_`{|}~")
        )
        binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
    }

    override fun vCheckInput(inputText: String): Boolean {
        when (pageType) {
            BindEmailPageType.TYPE_INPUT_EMAIL -> {
                return super.vCheckInput(inputText)
            }

            else -> {
                // Whitespace-only input such as "   " counts as blank and gets the
                // password-required error rather than the length error.
                if (inputText.isBlank()) {
                    setInputError(getString(R.string.login_pas_require))
                    return false
                }

                if (inputText.length < EmailSignActivity.NUM_MIN_PASSWORD) {
                    setInputError(getString(R.string.login_pas_rule))
                    return false
                }

                return true
            }
        }
    }

    override fun onCheckInputSuccess(view: View, inputText: String) {
        // With no third-party user, no request is sent and the button never enters its loading
        // state.
        val thirdUser = thirdUserBean ?: return

        // Every field is pre-filled from the third-party account, so a mode only overrides what it
        // collects.
        val bindEmailParam = BindEmailParam()
        bindEmailParam.email = thirdUser.email
        bindEmailParam.avatar = thirdUser.avatar
        bindEmailParam.nickname = thirdUser.username
        bindEmailParam.uniqueId = thirdUser.uid
        bindEmailParam.platType = thirdUser.platType

        when (pageType) {
            BindEmailPageType.TYPE_INPUT_EMAIL -> {
                // Writing the typed email back into thirdUser makes a later password-mode page,
                // opened with this same object, send that email.
                thirdUser.email = inputText
                bindEmailParam.email = inputText
            }

            BindEmailPageType.TYPE_INPUT_PASSWORD -> {
                // The password is sent only as a lowercase hex MD5 digest, and the email stays the
                // one carried in thirdUser.
                bindEmailParam.pwd = BLEncryptUtils.getMD5(inputText).lowercase()
            }
        }

        // Loading starts before the request, and each presenter callback below turns it off again.
        binding.btLogin.setLoading(true)
        presenter.v2pBindEmail(bindEmailParam, inputText)
    }

    override fun p2vShowBindSuccess(userBean: UserBean) {
        binding.btLogin.setLoading(false)
        // The user is saved and the main screen opened only from the dialog's callback, not as
        // soon as the bind succeeds.
        DialogHelper.showLogOutDialog(this@BindEmailActivity, userBean) {
            UserHelper.saveUser(userBean)
            NavHelper.jumpMainActivity()
        }
    }

    /**
     * Answers an email that needs its account password by opening a new instance of this screen in
     * password mode with the updated third-party user.
     */
    override fun p2vShowEmailCheckPwd(bindEmail: BindEmailParam) {
        binding.btLogin.setLoading(false)
        this@BindEmailActivity.p2vShowToast(getString(R.string.login_email_pasver))
        thirdUserBean?.let { thirdUser ->
            NavHelper.jumpBindEmailActivity(thirdUser, BindEmailPageType.TYPE_INPUT_PASSWORD)
        }
    }

    override fun p2vShowBindError(errMsg: String) {
        binding.btLogin.setLoading(false)
        this@BindEmailActivity.p2vShowToast(errMsg)
    }

    override fun onTitleText(): String {
        return getString(R.string.login_link_link_email)
    }

    override fun onTipText(): String {
        return getString(R.string.login_link_notice)
    }

    override fun onButtonText(): String {
        return getString(R.string.login_link_link)
    }
}
