/*
 * Abstract base screen for email-and-password forms. createContentView inflates the binding, and
 * initView then configures both fields and fills the title, button and tip texts from the subclass
 * hooks. initListener wires the clicks: a tap on the button validates the input, hides the
 * keyboard, MD5-hashes the password and hands it to onCheckEmailPsdSuccess. The binding is set
 * only in createContentView, so that must run before initView and initListener.
 */
package com.bv.official.login.sign

import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.view.isVisible
import com.bv.official.business.base.IBaseView
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.common.utils.blankj.RegexUtils
import com.bv.official.login.R
import com.bv.official.login.databinding.LoginActivityEmailSignBinding
import com.bv.official.login.main.LoginActivity
import com.bv.official.ui.button.UiButton
import com.galvenia.common.utils.BLEncryptUtils

/**
 * 目的：登录注册界面
 */
abstract class EmailSignActivity<V : IBaseView, T : ImplBasePresenter<V>> :
    BaseMvpActivity<V, T>() {
    /**
     * lateinit, so any access before createContentView assigns it throws.
     */
    protected lateinit var binding: LoginActivityEmailSignBinding

    override fun createContentView(): View {
        binding = LoginActivityEmailSignBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // edittext
        binding.etEmail.hint = getString(R.string.login_email_address)
        binding.etEmail.maxLength = NUM_MAX_EMAIL
        binding.etEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The listener serves as an InputFilter, so typed or pasted characters outside the set,
        // such as spaces, are dropped.
        binding.etEmail.addFiler(
            DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@+-._") as InputFilter
        )
        binding.etPassword.hint = getString(R.string.login_password)
        binding.etPassword.passwordMode = true
        binding.etPassword.maxLength = NUM_MAX_PASSWORD
        binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
        // The set holds letters, digits and ASCII punctuation but no space, so spaces never reach
        // the password.
        binding.etPassword.addFiler(
            DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"#\$%&\'()*+,-./:;<=>?@[\\]^_`{|}~") as InputFilter

        )

        binding.tvTitle.text = onTitleText()
        binding.btLogin.text = onBtnText()
        binding.tvAction.text = onTipText()
        binding.tvActionBold.text = onTipBoldText()
        // onTipBoldText is read three times here, so overrides should return the same value on
        // every call.
        binding.tvActionBold.isVisible = onTipBoldText() != null
        if( onTipBoldText() != null){
            // A disabled view does not run its click listener, so when a bold part exists only
            // tvActionBold reacts to taps.
            binding.tvAction.isEnabled = false
            binding.tvAction.background = null
        }
        LoginActivity.initPolicyAgreement(binding.tvPolicyAgreement)
    }

    override fun initListener() {
        binding.tvAction.setOnClickListener{
            onActionTextClick()
        }
        binding.tvActionBold.setOnClickListener{
            onActionTextClick()
        }
        binding.btLogin.setOnClickListener{
            val email = binding.etEmail.getText()
            val password = binding.etPassword.getText()
            // Nothing is hashed or passed on unless validation passes, and a failed check only
            // shows the error.
            if (vCheckEmailPsd(email, password)) {
                KeyBoardUtils.hideSoftInput(this)
                // The subclass receives the lowercase hex digest, never the typed password.
                val md5Pwd = BLEncryptUtils.getMD5(password)
                onCheckEmailPsdSuccess(binding.btLogin, email, md5Pwd.lowercase())
            }
        }
    }

    /**
     * Checks stop at the first failure, so only one error shows per tap: a blank email with a
     * blank password shows only the email error. Password checks run only once the email is valid.
     */
    private fun vCheckEmailPsd(email: String, password: String): Boolean {
        var isCheckPass = true
        if (email.isBlank()) {
            setEmailError(getString(R.string.login_email_require))
            isCheckPass = false
        } else {
            // An address containing a CJK character such as 中 is rejected even if
            // RegexUtils.isEmail accepts it.
            if (!RegexUtils.isEmail(email) || Regex("[\\u4e00-\\u9fa5]").containsMatchIn(email)) {
                setEmailError(getString(R.string.login_email_invalid))
                isCheckPass = false
            } else if (password.isBlank()) {
                setPasswordError(getString(R.string.login_pas_require))
                isCheckPass = false
            } else if (password.length < NUM_MIN_PASSWORD) {
                setPasswordError(getString(R.string.login_pas_rule))
                isCheckPass = false
            }
        }
        return isCheckPass
    }

    /**
     * Open so subclasses can change how the error shows. It also moves focus to the field.
     */
    protected open fun setEmailError(error: String) {
        binding.etEmail.error = error
        binding.etEmail.focus = true
    }

    protected open fun setPasswordError(error: String) {
        binding.etPassword.error = error
        binding.etPassword.focus = true
    }

    /**
     * password is the lowercase MD5 digest built in initListener.
     */
    abstract fun onCheckEmailPsdSuccess(btn: UiButton, email: String, password: String)

    /**
     * 标题文案
     */
    abstract fun onTitleText(): String

    /**
     * 按钮文案
     */
    abstract fun onBtnText(): String

    /**
     * 提示语
     */
    abstract fun onTipText(): String

    /**
     * 提示语加粗部分，为空时隐藏
     */
    open fun onTipBoldText(): String? {
        return null
    }

    /**
     * 文案提示语点击
     */
    abstract fun onActionTextClick()

    companion object {
        /**
         * 限制邮箱长度
         */
        const val NUM_MAX_EMAIL = 64

        /**
         * 限制密码长度
         */
        const val NUM_MIN_PASSWORD = 8
        const val NUM_MAX_PASSWORD = 20
    }
}
