/*
 * Shows a form for applying to register, with name, email, phone, company and message fields and a
 * submit button in the toolbar. The button starts disabled, and its enabled state follows the
 * empty check on the name and email fields. A tap runs verifyInput and, only if it passes, sends
 * the trimmed fields to JoinPresenter, which reports success through p2vRegisterSuccess as a
 * toast. When the app has a login history, the email field is prefilled from the stored user.
 */
package com.bv.official.mine.join

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.bv.official.business.api.param.mine.ApplyForRegisterParam
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.common.AppConfigHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.utils.blankj.RegexUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityJoinBinding
import com.bv.official.ui.button.UiButton
import com.bv.official.ui.edit.EditViewHelp
import com.bv.official.ui.edit.UiEditText
import com.bv.official.ui.toolbar.UiToolbar
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(
    key = "MINE_JOIN_ACTIVITY",
    type = 0
)
class JoinActivity : BaseMvpActivity<JoinContract.View, JoinPresenter>(), JoinContract.View {

    private lateinit var binding: MineActivityJoinBinding
    private lateinit var submitButton: UiButton


    override fun createPresenter(): JoinPresenter = JoinPresenter()

    override fun createContentView(): View {
        binding = MineActivityJoinBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.setTitle("")
        // The submit button is built in code at 64 by 32 dp converted to pixels, and it stays
        // disabled until the listener set in initListener enables it.
        submitButton = UiButton(this)
        submitButton.layoutParams = LinearLayoutCompat.LayoutParams(
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 64),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 32)
        )
        submitButton.setTextSize(AutoSizeUtils.sp2px(BLAndroidUtils.app(), 14))
        submitButton.setTextVerPadding(0)
        submitButton.setText(getString(R.string.common_submit))
        submitButton.setTextColor(Color.WHITE)
        submitButton.setEnable(false)
        binding.toolbar.setRightView(arrayOf(submitButton),object : UiToolbar.OnBarClickListener {
            override fun onClick(v: View, barClickType: Int) {
                if (verifyInput()){
                    // Arguments are positional, so their order (company, email, name, phone, info)
                    // must match the ApplyForRegisterParam constructor. Info is the only field
                    // read through text rather than getText.
                    presenter.v2pApplyForRegister(
                        ApplyForRegisterParam(
                            binding.etCompany.getText().trim().toString(),
                            binding.etEmail.getText().trim().toString(),
                            binding.etName.getText().trim().toString(),
                            binding.etPhone.getText().trim().toString(),
                            binding.etInfo.text.toString().trim()
                        )
                    )
                }
            }

        })
        setView()
    }

    private fun setView(){

        // Name is capped at 30 characters; email, phone and company are capped at 64.
        binding.etName.maxLength = 30
        binding.etName.enableFloatTag(false,getString(R.string.me_application_name))
        binding.etEmail.maxLength = 64
        binding.etEmail.enableFloatTag(false,getString(R.string.me_application_email))
        binding.etPhone.maxLength = 64
        binding.etPhone.enableFloatTag(false,getString(R.string.me_application_phone))
        binding.etCompany.maxLength = 64
        binding.etCompany.enableFloatTag(false,getString(R.string.me_application_company))
        binding.etInfo.hint = getString(R.string.me_application_message)
    }


    override fun onPresenterCreated() {

    }


    override fun initData() {
        if (AppConfigHelper.hasLoginHistory) {
            binding.etEmail.input = UserHelper.user.email
        }
    }

     /**
      * This callback uses submitButton, which is lateinit, so initView must have run before it
      * fires or an UninitializedPropertyAccessException is thrown.
      */
     override fun initListener() {
         val editTextList = arrayOf(
             binding.etName.getEditText(),
             binding.etEmail.getEditText()
         ).toList()
         EditViewHelp.editTextIsEmptyListener(editTextList){ isEmpty ->
             submitButton.setEnable(isEmpty)
         }
    }

    private fun verifyInput(): Boolean {

        // Name is checked first. A name made only of spaces trims to empty and fails, so the email
        // is not checked until the name passes.
        if (binding.etName.getText().trim().toString().isEmpty()) {
            setInputError(binding.etName,getString(R.string.common_comment_content_empty))
            return false
        }

        // Reject addresses containing CJK characters
        val emailText = binding.etEmail.getText()
        // An address passes only if RegexUtils accepts it and it holds no character in the given
        // range. Phone and company are never checked.
        if (RegexUtils.isEmail(emailText)
            && !emailText.contains("[\\u4e00-\\u9fa5]".toRegex())
        ) return true

        setInputError(binding.etEmail,getString(R.string.login_email_invalid))
        return false
    }

    /**
     * Shows the error on the field and moves focus to it, so the user lands on the field that
     * failed.
     */
    private fun setInputError(editText: UiEditText, error: String) {
        editText.error = error
        editText.focus = true
    }

    override fun p2vRegisterSuccess() {
        p2vShowToast(getString(R.string.me_application_toast))
    }
}
