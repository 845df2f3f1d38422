/*
 * Shows a dialog fragment where the user rates a complaint's handling on three star bars, writes
 * an optional message and posts the evaluation. The complaint id arrives through the arguments
 * that show sets and is read in onCreate. It also keys a cached draft of the message, which is
 * restored in initData, saved on every edit and deleted only after a successful post. Star slides
 * call checkLegal to gate the submit button, and the button runs sendComplaintEvaluation, which
 * posts to the rights API and on success broadcasts an RxBus event before dismissing. initStart
 * and initDismiss register and unregister a soft-input listener that lifts the message box above
 * the keyboard.
 */
package com.bv.official.right.details.complaint.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.param.right.RightComplaintAddProgressParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.BaseDialogFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.FragmentDialogHelper
import com.bv.official.business.helper.common.InputCacheHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityDetailsComplaintEvaluateBinding
import com.bv.official.right.databinding.RightActivityDetailsComplaintEvaluateStarBinding
import com.bv.official.right.details.complaint.ComplaintActivity
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.DrawableUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import java.util.Locale
import me.jessyan.autosize.utils.AutoSizeUtils

class ComplaintEvaluateDialog : BaseDialogFragment() {
    /**
     * Stays 0 when no arguments were supplied. The same value is sent in the request, used as the
     * draft cache key and carried in the success event.
     */
    private var complainId: Long = 0

    /**
     * Both bindings are lateinit and are assigned in onCreateRootView. starBinding is the included
     * star layout inside binding, so touching either before inflation throws.
     */
    private lateinit var binding: RightActivityDetailsComplaintEvaluateBinding
    private lateinit var starBinding: RightActivityDetailsComplaintEvaluateStarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // Reads the key that show writes. getLong returns 0 if the key is missing.
            complainId = it.getLong("KEY_LONG")
        }
    }

    override fun onCreateRootView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = RightActivityDetailsComplaintEvaluateBinding
            .inflate(layoutInflater, container, false)
        starBinding = binding.layoutStar
        return binding.root
    }

    override fun initView() {
        // Starts disabled because every bar begins at 0.0, and only checkLegal can enable it.
        binding.btSubmit.isEnabled = false
        binding.toolbar.title =
            context?.getString(R.string.right_complaint_progress_evaluation)
        binding.toolbar.bindDialogFragment(this)
        // All three bars get the same setup: range 0 to 5, starCopies 1, 20dp stars spaced 10dp
        // apart, editable. refreshUi runs after the fields are set so the view redraws with them.
        starBinding.starEfficiency.progress = 0.0
        starBinding.starEfficiency.maxProgress = 5.0
        starBinding.starEfficiency.starCopies = 1
        starBinding.starEfficiency.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
        starBinding.starEfficiency.space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
        starBinding.starEfficiency.editMode = true
        starBinding.starEfficiency.refreshUi()

        starBinding.starQuality.progress = 0.0
        starBinding.starQuality.maxProgress = 5.0
        starBinding.starQuality.starCopies = 1
        starBinding.starQuality.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
        starBinding.starQuality.space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
        starBinding.starQuality.editMode = true
        starBinding.starQuality.refreshUi()

        starBinding.starSatisfaction.progress = 0.0
        starBinding.starSatisfaction.maxProgress = 5.0
        starBinding.starSatisfaction.starCopies = 1
        starBinding.starSatisfaction.space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
        starBinding.starSatisfaction.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
        starBinding.starSatisfaction.editMode = true
        starBinding.starSatisfaction.refreshUi()

        // Binds the counter to the message field, with a limit of 200 and warnLastCount set to 20.
        binding.tvLimit.bindEditText(binding.etMessage)
        binding.tvLimit.maxCount = 200
        binding.tvLimit.warnLastCount = 20
        binding.layoutLoading.root.background = DrawableUtils.createSolidDrawable(
            BLResUtils.getColor(R.color.ui_black_90), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
        )
    }

    override fun initData() {
        starBinding.tvStarEfficiency.text =
            BLResUtils.getString(R.string.right_complaint_efficiency)
        starBinding.tvStarQuality.text =
            BLResUtils.getString(R.string.right_complaint_service_quality)
        starBinding.tvStarSatisfaction.text = BLResUtils.getString(R.string.right_complaint_satisfaction)

        // Restores the draft that the TextWatcher saved under the same (1, complainId) key, so
        // reopening the dialog for the same complaint keeps the text.
        val input = InputCacheHelper.queryInputCache(1, complainId)
        binding.etMessage.setText(input)
    }

    override fun initListener() {
        // Any slide on any bar re-evaluates whether submitting is allowed.
        starBinding.starEfficiency.onStarSlideListener = { checkLegal() }
        starBinding.starQuality.onStarSlideListener = { checkLegal() }
        starBinding.starSatisfaction.onStarSlideListener = { checkLegal() }
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Saves the full text on every edit rather than on dismiss, so the draft survives if
            // the dialog closes without sending.
            override fun afterTextChanged(editable: Editable?) {
                InputCacheHelper.saveInputCache(1,
                complainId, binding.etMessage.text.toString())
            }
        })
        binding.btSubmit.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                sendComplaintEvaluation()
            }
        })
    }

    /**
     * Submit is enabled only when all three ratings are non-zero. For example, quality 3,
     * efficiency 0 and satisfaction 4 keeps the button disabled until efficiency is rated.
     */
    private fun checkLegal() {
        val qualityLevel = starBinding.starQuality.progress
        val efficiencyLevel = starBinding.starEfficiency.progress
        val satisfactionLevel = starBinding.starSatisfaction.progress
        val isEnabled = qualityLevel != 0.0 && efficiencyLevel != 0.0 && satisfactionLevel != 0.0
        binding.btSubmit.isEnabled = isEnabled
    }

    override fun initStart(dialog: Dialog, window: Window) {
        with(FragmentDialogHelper) {
            // When the keyboard is open, the message field's bottom margin becomes 24dp plus the
            // keyboard height. For example, at density 3 with a 600px keyboard the margin is 72 +
            // 600 = 672px. When the keyboard closes, the margin resets to 0. The header is hidden
            // whenever the height is non-zero.
            registerSoftInputChangeListener { softInputHeight ->
                val oldET = binding.etMessage
                val oldLP = oldET.layoutParams as ViewGroup.MarginLayoutParams
                oldLP.bottomMargin =
                    if (softInputHeight>0) AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24f) + softInputHeight
                else 0
                oldET.layoutParams = oldLP
                binding.gpHeader.visibility =
                    if (softInputHeight!=0) View.GONE
                    else View.VISIBLE
            }
        }
    }

    override fun initDismiss() {
        with(FragmentDialogHelper) {
            unRegisterSoftInputChangeListener()
        }
    }

    private fun sendComplaintEvaluation() {
        // 评论内容
        val etMessage = binding.etMessage.text.toString()
        // The ratings go to createEvaluationComplaint after the id and message, in the order
        // quality, efficiency, satisfaction.
        val qualityLevel: Double = starBinding.starQuality.progress ?: 0.0
        val efficiencyLevel = starBinding.starEfficiency.progress ?: 0.0
        val satisfactionLevel = starBinding.starSatisfaction.progress ?: 0.0
        val param = RightComplaintAddProgressParam
            .createEvaluationComplaint(complainId,
            etMessage, qualityLevel, efficiencyLevel, satisfactionLevel)
        val activity = requireActivity()
        // If the dialog is not hosted by ComplaintActivity, the method returns before the loading
        // overlay appears, so no request is sent. The activity is also needed for the lifecycle
        // binding below.
        if (activity !is ComplaintActivity) return
        showLoading()
        ApiManager.rightApi
            .postAddComplaintProgress(param)
            .compose(RxUtils.schedulerTransformer())
            .to(RxUtils.bindLifecycle(activity))
            .subscribe(object : BaseSubscriber<RxResponse<ComplaintProgress>>() {
                override fun onSuccess(rxResponse: RxResponse<ComplaintProgress>) {
                    val jsonResult = rxResponse.bodyMessage
                    // A blank body, or the text null in any case (for example "NULL"), is replaced
                    // by "{}" so Gson parses an empty object instead of the raw body.
                    val json = if (jsonResult.isNullOrBlank() ||
                        jsonResult.lowercase(Locale.ROOT) == "null") "{}"
                    else jsonResult
                    val token = object : TypeToken<ComplaintProgress>(){}
                    val result = BvGsonParse.GSON.fromJson<ComplaintProgress>(json, token.type)
                    // The draft is cleared only here. A failed post therefore keeps the message
                    // for a retry.
                    InputCacheHelper.deleteInputCache(1, complainId)
                    // Listeners of EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS receive the complaint id
                    // and a ComplaintProgress built locally from the request's score and picture
                    // list, the current user's name and avatar, and the current time. The message
                    // fills both replyContentWord and replyContent.
                    RxBus.getDefault().post(RxEvent().apply {
                        dataLong = complainId
                        dataSerializable = (ComplaintProgress(
                            progress = 8,
                            score = param.score,
                            pictureList = param.pictureList,
                            replyContentWord = etMessage,
                            createName = UserHelper.user.nickname,
                            createAvatar = UserHelper.user.avatar,
                            createTime = System.currentTimeMillis(),
                            replyContent = etMessage
                        ))
                    }, "EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS")
                    ToastUtils.show(context?.getString(R.string.right_complaint_comment_success))
                    hideLoading()
                    dismiss()
                }

                // On failure the dialog stays open with its ratings and text intact, so the user
                // can tap submit again.
                override fun onError(e: RxException) {
                    ToastUtils.show(context?.getString(R.string.right_complaint_comment_fail_retry))
                    hideLoading()
                }
            })
    }

    /**
     * The loading overlay is shown before the request starts and hidden in both onSuccess and
     * onError.
     */
    fun showLoading() {
        binding.flLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.flLoading.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun show(fragmentActivity: FragmentActivity, complainId: Long) {
            val instance = ComplaintEvaluateDialog()
            val args = Bundle()
            args.putLong("KEY_LONG", complainId)
            instance.arguments = args
            instance.show(fragmentActivity.supportFragmentManager, "ComplaintEvaluateDialog")
        }

    }
}
