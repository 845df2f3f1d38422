/*
 * Provides a base screen for entering an email address. It inflates the layout, fills the title,
 * tip and button text from subclass hooks, and restricts the input field. On a button tap it
 * validates the text before handing it to onCheckInputSuccess. Subclasses can override both the
 * validation and the error display.
 */
package com.bv.official.login.email

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import com.bv.official.business.base.IBaseView
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.common.utils.blankj.RegexUtils
import com.bv.official.login.R
import com.bv.official.login.databinding.LoginActivityEmailInputBinding
import com.bv.official.login.sign.EmailSignActivity

abstract class InputEmailActivity<V : IBaseView, T : ImplBasePresenter<V>> : BaseMvpActivity<V, T>() {
    /**
     * Assigned in createContentView and read by initView and initListener, so those two must run
     * after it or the lateinit access throws.
     */
    protected lateinit var binding: LoginActivityEmailInputBinding
    override fun createContentView(): View {
        binding = LoginActivityEmailInputBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.tvSubject.text = onTitleText()
        binding.tvTip.text = onTipText()
        binding.btLogin.setText(onButtonText())
        binding.etInput.hint = getString(R.string.login_email_address)
        binding.etInput.maxLength = EmailSignActivity.NUM_MAX_EMAIL
        binding.etInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The key listener is built to accept only ASCII letters, digits and the characters @+-._
        // as input.
        binding.etInput.addFiler(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@+-._"))
    }

    override fun initListener() {
        binding.btLogin.setOnClickListener {
            val inputText = binding.etInput.getText()
            val result = vCheckInput(inputText)
            // The keyboard is hidden and the success hook is called only when validation passes;
            // otherwise the error set by setInputError stays on the field.
            if (result) {
                KeyBoardUtils.hideSoftInput(this)
                onCheckInputSuccess(it, inputText)
            }
        }
    }

    protected open fun vCheckInput(inputText: String): Boolean {
        if (inputText.isBlank()) {
            setInputError(getString(R.string.login_email_require))
            return false
        }
        if (!RegexUtils.isEmail(inputText) || inputText.contains(Regex("[\u4e00-\u9fa5]"))) {
            setInputError(getString(R.string.login_email_invalid))
            return false
        }
        return true
    }

    protected open fun setInputError(error: String) {
        binding.etInput.error = error
        binding.etInput.focus = true
    }

    abstract fun onTitleText(): String

    abstract fun onCheckInputSuccess(view: View, inputText: String)

    abstract fun onTipText(): String

    abstract fun onButtonText(): String
}
