/*
 * The screen where a signed-in user changes their password, with fields for the current, new and
 * confirmation passwords. Each field is checked locally before anything is sent. The Done button
 * is enabled only while all three fields have text. A click runs the checks in order and stops at
 * the first one that fails, marking that field. If all pass, both passwords are MD5-hashed and
 * passed to the presenter. The presenter's result then either ends the session and opens login, or
 * clears the button's loading state.
 */
package com.bv.official.mine.password

import android.text.InputType
import android.view.View
import android.text.method.DigitsKeyListener
import com.bv.official.business.api.param.mine.UpdatePwdParam
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.login.reset.CHANG_PASSWORD
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityPasswordBinding
import com.bv.official.ui.edit.UiEditText
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import java.util.Locale

@SimpleRouterClassRegister(key = "MINE_CHANG_PASSWORD_ACTIVITY", type = 0)
class ChangPasswordActivity : BaseMvpActivity<ChangPasswordContract.View, ChangPasswordPresenter>(),
    ChangPasswordContract.View {
    private lateinit var binding: MineActivityPasswordBinding

    override fun createPresenter(): ChangPasswordPresenter {
        return ChangPasswordPresenter()
    }

    override fun createContentView(): View {
        binding = MineActivityPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.etCurrent.hint = getString(R.string.me_set_currentpwd)
        setEditTextAttr(binding.etCurrent)

        binding.etNew.hint = getString(R.string.me_set_newpwd)
        setEditTextAttr(binding.etNew)

        binding.etConfirm.hint = getString(R.string.me_set_confirm)
        setEditTextAttr(binding.etConfirm)

    }

    /**
     * Gives each field the same setup, including the same afterTextChanged hook, so an edit in any
     * field re-checks all three.
     */
    private fun setEditTextAttr(edit: UiEditText) {
        edit.passwordMode = true
        // Matches the upper bound that verifyPwd checks.
        edit.maxLength = 20
        edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
        // Letters, digits and ASCII punctuation allowed in a password
        val filter = DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"#\$%&'()*+,-./:;<=>?@[\\]^_`{|}~")
        edit.addFiler(filter)

        // A field holding only whitespace counts as blank and keeps Done disabled.
        edit.afterTextChanged = {
            binding.btDone.setEnable(binding.etCurrent.getText().isNotBlank() && binding.etNew.getText().isNotBlank() && binding.etConfirm.getText().isNotBlank())
        }
    }

    override fun initListener() {
        binding.btDone.setOnClickListener {
            // Captured before validation and hashed later, once every check has passed.
            val current = binding.etCurrent.getText()
            if (!verifyPwd(binding.etCurrent)) return@setOnClickListener

            if (!verifyPwd(binding.etNew)) return@setOnClickListener

            // This comparison runs only after the new password passes the length check, so a
            // mismatch error appears only for a valid new password; "abcdefgh" against "abcdefgH"
            // stops here.
            if (binding.etNew.getText() != binding.etConfirm.getText()) {
                binding.etConfirm.error = getString(R.string.me_set_wrong_two)
                binding.etConfirm.focus = true
                return@setOnClickListener
            }

            KeyBoardUtils.hideSoftInput(this)
            // Only lowercase MD5 hex digests leave the screen, so the hex case stays the same
            // whatever getMD5 returns.
            val currentPwd = BLEncryptUtils.getMD5(current).lowercase(Locale.ROOT)
            // Hashed from the confirmation field, which equals the new field at this point.
            val newPwd = BLEncryptUtils.getMD5(binding.etConfirm.getText()).lowercase(Locale.ROOT)
            // The button stays loading until the presenter calls p2vChangeSuccess or
            // p2vChangeFail.
            binding.btDone.setLoading(true)
            // The new password's hash goes first, then the current one's.
            presenter.v2pUpdatePwd(UpdatePwdParam(newPwd, currentPwd))
        }

        binding.tvForgot.setOnClickListener {
            // Starts the email check flow with the stored account email, tagged with
            // CHANG_PASSWORD.
            NavHelper.jumpCheckEmailActivity(UserHelper.user.email, CHANG_PASSWORD)
        }
    }

    private fun verifyPwd(edit: UiEditText): Boolean {
        // The range is inclusive, so 7 characters fail while 8 and 20 pass.
        if (edit.getText().length !in 8..20) {
            edit.error = getString(R.string.me_set_wrong_long)
            edit.focus = true
            return false
        }
        return true
    }

    override fun initData() {
    }

    override fun onPresenterCreated() {
    }

    /**
     * After a change the user is logged out, the settings screen is told to finish, and login
     * opens, so the next sign-in uses the new password.
     */
    override fun p2vChangeSuccess() {
        UserHelper.logout()
        RxBus.getDefault().post(RxEvent(), "EVENT_SETTING_FINISH")
        NavHelper.jumpLoginActivity()
        finish()
    }

    /**
     * Only restores the button; the failure message is shown by the subscriber.
     */
    override fun p2vChangeFail() {
        binding.btDone.setLoading(false)
    }



}
