/*
 * A form that sends one piece of feedback of a given type. The type is read from the intent and
 * picks the heading. A toolbar submit button stays disabled until the name and email fields both
 * hold text. On tap, the inputs are validated and a FeedbackSendParam goes to the presenter. On
 * success the presenter calls back, and the screen shows the message and closes.
 */
package com.bv.official.mine.feedback

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.bv.official.business.api.param.mine.FeedbackSendParam
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.common.AppConfigHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.utils.blankj.RegexUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityFeedbackSubmitBinding
import com.bv.official.ui.button.UiButton
import com.bv.official.ui.edit.EditViewHelp
import com.bv.official.ui.edit.UiEditText
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.toolbar.UiToolbar
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(key = "MINE_FEEDBACK_SUBMIT_ACTIVITY", type = 0)
class FeedbackSubmitActivity :
    BaseMvpActivity<FeedbackSubmitContract.View, FeedbackSubmitPresenter>(),
    FeedbackSubmitContract.View {

    private lateinit var binding: MineActivityFeedbackSubmitBinding
    private lateinit var submitButton: UiButton
    /**
     * The feedback category. It defaults to 1 until initIntentData replaces it.
     */
    private var type = 1

    override fun createPresenter(): FeedbackSubmitPresenter {
        return FeedbackSubmitPresenter()
    }

    override fun createContentView(): View {
        binding = MineActivityFeedbackSubmitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // The email is prefilled from the stored user only when a login history exists; otherwise
        // the field starts empty.
        binding.etEmail.input = if (AppConfigHelper.hasLoginHistory) UserHelper.user.email else ""
        binding.etEmail.enableFloatTag(false, getString(R.string.me_feedback_email))
        binding.etName.maxLength = 30
        binding.etName.enableFloatTag(false, getString(R.string.me_feedback_name))
        // This reads `type`, so it only matches the intent if initIntentData has already run.
        // Otherwise the default 1 gives the general title.
        binding.tvTitle.text = when (type) {
            1 -> getString(R.string.me_feedback_general)
            2 -> getString(R.string.me_feedback_broker)
            3 -> getString(R.string.me_feedback_ad)
            4 -> getString(R.string.me_feedback_bug)
            else -> getString(R.string.me_feedback_other)
        }
        // The button is 64×32 dp with 14 sp text, converted to pixels by AutoSizeUtils. It starts
        // disabled, and the watcher in initListener enables it.
        submitButton = UiButton(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 64f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 32f)
            )
            textSize = AutoSizeUtils.sp2px(BLAndroidUtils.app(), 14f)
            setTextVerPadding(0)
            text = getString(R.string.common_submit)
            setTextColor(Color.WHITE)
            setEnable(false)
        }
        binding.toolbar.setRightView(arrayOf<View>(submitButton), object : UiToolbar.OnBarClickListener {
            // `which` is ignored, so a tap on any right view runs the same validation.
            override fun onClick(view: View, which: Int) {
                val content = binding.etContent.text.toString().trim()
                val email = binding.etEmail.getText().trim().toString()
                val name = binding.etName.getText().trim().toString()
                // Checks run in the order name, content, email, and only the first failure is
                // reported. For example, an empty name with a bad email flags only the name field.
                if (name.isEmpty())
                    setInputError(binding.etName, getString(R.string.common_comment_content_empty))
                else if (content.isEmpty())
                    ToastUtils.show(getString(R.string.common_comment_content_empty))
                else if (!RegexUtils.isEmail(email) || email.contains("[\\u4e00-\\u9fa5]".toRegex()))
                    setInputError(binding.etEmail, getString(R.string.common_comment_content_empty))
                else
                    presenter.v2pSendFeedback(FeedbackSendParam(content, email, name, type))
            }
        })
    }

    override fun p2vFeedbackSuccess(message: String) {
        p2vShowToast(message)
        finish()
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // isNewIntent is not consulted, so every delivered intent overwrites `type`. A missing
        // KEY_INTEGER extra gives 1.
        type = intent.getIntExtra("KEY_INTEGER", 1)
    }

    override fun initListener() {
        // Only name and email are watched, so the button can be enabled while the content is
        // empty. The content check in the click handler then shows a toast instead of sending.
        EditViewHelp.editTextIsEmptyListener(
            listOf(
                binding.etName.getEditText(),
                binding.etEmail.getEditText()
            )
        ) { enable: Boolean ->
            submitButton.setEnable(enable)
        }
    }

    override fun initData() {}

    override fun onPresenterCreated() {
        // The toolbar title comes from the presenter, so it is set here once the presenter exists
        // rather than in initView.
        binding.toolbar.setTitle(presenter.v2pGetTitle(type))
    }

    /**
     * Setting focus moves the cursor to the invalid field so the user can correct it directly.
     */
    private fun setInputError(editText: UiEditText, error: String) {
        editText.error = error
        editText.focus = true
    }

}
