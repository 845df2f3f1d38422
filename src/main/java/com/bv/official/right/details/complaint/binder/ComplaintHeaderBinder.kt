/*
 * Binds the header card of a complaint details screen. It shows the author, broker, regulators,
 * appeal kinds, amount and a status badge. When the current user owns the complaint, it also shows
 * one or two action buttons chosen by data.status, wired to the three listener properties the host
 * sets. Other viewers get no action area. The header never calls the network itself: every button
 * only forwards the bean and the current adapter position to a listener.
 */
package com.bv.official.right.details.complaint.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.right.ComplaintDetailsBean
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.helper.question.MaskHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityDetailsComplaintHeaderBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.tag.TagKeyValue
import com.bv.official.ui.utils.ColorUtils
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.joinToStringOrDash
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.replaceLine
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.NumberFormat

/** 未关联经纪人时的 ID */
private const val UNLINK_BROKER_ID = -1L

/**
 * Works as a BaseItemBindingBinder, so it uses the adapter's context; the host must replace the
 * no-op listener defaults before taps can do anything.
 */
class ComplaintHeaderBinder() :
    BaseItemBindingBinder<ComplaintDetailsBean, RightActivityDetailsComplaintHeaderBinding>() {

    /**
     * Each listener gets the bean as it was bound and the holder's position, read at the moment of
     * the tap rather than at bind time.
     */
    var onAddComplaintListener: ((data: ComplaintDetailsBean, position: Int) -> Unit) = { _, _ -> }
    var onConfirmDoneListener: ((data: ComplaintDetailsBean, position: Int) -> Unit) = { _, _ -> }
    var onEvaluationListener: ((data: ComplaintDetailsBean, position: Int) -> Unit) = { _, _ -> }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RightActivityDetailsComplaintHeaderBinding {
        return RightActivityDetailsComplaintHeaderBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsComplaintHeaderBinding>,
        binding: RightActivityDetailsComplaintHeaderBinding,
        data: ComplaintDetailsBean
    ) {
        binding.layoutHeader.tvTitle.text = data.title
        // Loads the avatar with a blur, passing 1dp and 3dp converted to pixels against the
        // application context.
        GlideHelper.loadImageBlur(
            binding.layoutHeader.ivAvatar,
            context,
            data.avatar,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 1f),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 3f)
        )
        binding.layoutHeader.tvName.text = MaskHelper.maskName(data.userName).orDash()
        // A blank country gives only the relative time; otherwise the country comes first, for
        // example "Canada · 2h ago" when formatMillByNow returns "2h ago".
        binding.layoutHeader.tvCountryTime.text =
            if (data.countryName.isBlank()) DataFormatUtils.formatMillByNow(data.createTime)
            else String.format(
                "%s · %s",
                data.countryName,
                DataFormatUtils.formatMillByNow(data.createTime)
            )
        binding.layoutHeader.ivBroker.loadLogo(data.brokerLogo)
        binding.layoutHeader.tvBroker.text = data.brokerName.replaceLine().orDash()
        // A null brokerId hides the broker row, while UNLINK_BROKER_ID keeps the row visible but
        // makes it inert.
        binding.layoutHeader.clBroker.isVisible = data.brokerId != null
        // SimpleFastClickListener(500) is used so that repeated taps within its limit do not open
        // the broker page twice.
        binding.layoutHeader.clBroker.setOnClickListener(object : SimpleFastClickListener(500) {
            override fun onMultiClick(v: View) {
                if (data.brokerId == UNLINK_BROKER_ID) {
                    return
                }
                // The 0L fallback only satisfies the nullable type; a null id never reaches this
                // point because the row is hidden.
                NavHelper.jumpBrokerDetailsActivity(data.brokerId ?: 0L, data.brokerName)
            }
        })
        // A long press opens the same page as a tap and always returns true, so the press is
        // consumed even for an unlinked broker.
        binding.layoutHeader.clBroker.setOnLongClickListener {
            if (data.brokerId == UNLINK_BROKER_ID) {
                return@setOnLongClickListener true
            }
            NavHelper.jumpBrokerDetailsActivity(data.brokerId ?: 0L, data.brokerName)
            true
        }

        val regulateTitle = BLResUtils.getString(R.string.right_question_broker_regulate)
        // Builds one span line: the regulator label in one colour, followed by the regulator
        // names, or a dash, in another colour.
        SpanUtils.with(binding.layoutHeader.tvRegulators)
            .append(String.format("%s: ", regulateTitle)).setForegroundColor(ColorUtils.getColor(R.color.ui_text_c3))
            .append(data.regulatorName.joinToStringOrDash())
            .setForegroundColor(ColorUtils.getColor(R.color.tv_main_c1))
            .create()
        binding.btvType.setMsg(appealText(data.appeal))
        // Any non-zero amount, including a negative one, is formatted in the default locale with
        // at most two decimals; 1234.567 becomes "$1,234.57" in an English locale. Exactly zero
        // shows the no-amount string.
        binding.btvAmount.setMsg(
            if (data.money != 0.0) {
                val moneyFormat = NumberFormat.getNumberInstance()
                moneyFormat.maximumFractionDigits = 2
                "$${moneyFormat.format(data.money)}"
            } else BLResUtils.getString(R.string.right_complaint_no_amount)
        )
        // showStatus drives only the badge, while status decides the buttons further down; values
        // 0 to 3 each choose an icon, a label and a colour, and any other value hides the badge.
        when (data.showStatus) {
            0 -> {
                binding.clState.visibility = View.VISIBLE
                binding.ivProgressIcon.setImageResource(R.drawable.right_complaint_state_review)
                binding.tvProgressValue.text = BLResUtils.getString(R.string.right_home_tag_wait_review)
                binding.tvProgressValue.setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
            }

            1 -> {
                binding.clState.visibility = View.VISIBLE
                binding.ivProgressIcon.setImageResource(R.drawable.right_complaint_state_dealing)
                binding.tvProgressValue.text = BLResUtils.getString(R.string.right_home_tag_processing)
                binding.tvProgressValue.setTextColor(BLResUtils.getColor(R.color.ui_color_0f2253))
            }

            2 -> {
                binding.clState.visibility = View.VISIBLE
                binding.ivProgressIcon.setImageResource(R.drawable.right_complaint_state_reply)
                binding.tvProgressValue.text = BLResUtils.getString(R.string.right_home_tag_replied)
                binding.tvProgressValue.setTextColor(BLResUtils.getColor(R.color.ui_label_blue))
            }

            3 -> {
                binding.clState.visibility = View.VISIBLE
                binding.ivProgressIcon.setImageResource(R.drawable.right_complaint_state_finish)
                binding.tvProgressValue.text = BLResUtils.getString(R.string.right_home_tag_done)
                binding.tvProgressValue.setTextColor(BLResUtils.getColor(R.color.ui_theme_c0))
            }

            else -> {
                binding.clState.visibility = View.GONE
            }
        }
        // Ownership is decided by comparing uid with the logged-in UserHelper.uid; every other
        // viewer, including a logged-out one, gets the objective view.
        if (data.uid == UserHelper.uid) {
            showMasterUi(binding, holder, data)
        } else {
            showObjectiveUi(binding, holder, data)
        }
    }

    private fun showObjectiveUi(
        binding: RightActivityDetailsComplaintHeaderBinding,
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsComplaintHeaderBinding>,
        data: ComplaintDetailsBean
    ) {
        // Non-owners never see the action area, whatever the status.
        binding.clAction.visibility = View.GONE
    }

    // 区分视角
    private fun showMasterUi(
        binding: RightActivityDetailsComplaintHeaderBinding,
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsComplaintHeaderBinding>,
        data: ComplaintDetailsBean
    ) {
        // 投诉人 才有权限操作底部按钮 投诉进度中显示
        binding.clAction.visibility = View.VISIBLE

        // status is a different field from the showStatus badge above; each branch decides which
        // of the two buttons are shown and what each one forwards.
        when (data.status) {
            1, 2, 3, 4 -> { // 1 2 3 4 显示追加投诉材料
                // INVISIBLE rather than GONE keeps the left button's space, so a lone right button
                // stays in the same place as in the two-button case.
                binding.btLeft.visibility = View.INVISIBLE
                binding.btRight.visibility = View.VISIBLE
                binding.btRight.text = context.getString(R.string.right_complaint_progress_add_more)
                binding.btRight.setOnClickListener(object :
                    OnClickFastLimitListener() {
                    override fun onLimitClick(v: View) {
                        onAddComplaintListener(data, holder.bindingAdapterPosition)
                    }
                })
            }

            // Status 5 is the only state with two actions: adding materials on the left and
            // confirming completion on the right.
            5 -> { // 5 -> 确认完成 追加投诉材料
                binding.btLeft.visibility = View.VISIBLE
                binding.btLeft.text = context.getString(R.string.right_complaint_progress_add_more)
                binding.btLeft.setOnClickListener(object : OnClickFastLimitListener() {
                    override fun onLimitClick(v: View) {
                        onAddComplaintListener(data, holder.bindingAdapterPosition)
                    }
                })
                binding.btRight.visibility = View.VISIBLE
                binding.btRight.text = context.getString(R.string.right_complaint_confirm_done)
                binding.btRight.setOnClickListener(object : OnClickFastLimitListener() {
                    override fun onLimitClick(v: View) {
                        onConfirmDoneListener(data, holder.bindingAdapterPosition)
                    }
                })
            }

            6 -> { // 6 未评价时显示评价按钮
                // Once the complaint has been scored, the whole action area is hidden instead of
                // showing a disabled button.
                if (data.scored) {
                    binding.clAction.visibility = View.GONE
                } else {
                    binding.btLeft.visibility = View.INVISIBLE
                    binding.btRight.visibility = View.VISIBLE
                    binding.btRight.text =
                        context.getString(R.string.right_complaint_progress_evaluation)
                    binding.btRight.setOnClickListener(object :
                        OnClickFastLimitListener() {
                        override fun onLimitClick(v: View) {
                            onEvaluationListener(data, holder.bindingAdapterPosition)
                        }
                    })
                }
            }

            7 -> { // 7 显示审核不通过 不允许操作
                binding.clAction.visibility = View.GONE
                // A rejected review replaces the buttons with a notice, and the server's remark is
                // filled into the reason string.
                binding.layoutHeader.clPermission.visibility = View.VISIBLE
                binding.layoutHeader.tvWarn.text =
                    context.getText(R.string.right_complaint_review_reject)
                binding.layoutHeader.tvNoticeTitle.text =
                    BLResUtils.getString(R.string.right_complaint_review_reason, data.remark)
            }

            else -> {
                binding.clAction.visibility = View.GONE
            }
        }
    }

    // 理由
    private fun appealText(appeal: String): String {
        // Codes 1 to 5 map to the five appeal-kind strings; no other code has a label.
        val questions = listOf(
            TagKeyValue(
                1,
                context.getString(R.string.right_ask_complaint_kind_compensation)
            ),
            TagKeyValue(
                2,
                context.getString(R.string.right_ask_complaint_kind_fund_recovery)
            ),
            TagKeyValue(
                3,
                context.getString(R.string.right_ask_complaint_kind_misleading_claims)
            ),
            TagKeyValue(
                4,
                context.getString(R.string.right_ask_complaint_kind_apology)
            ),
            TagKeyValue(
                5,
                context.getString(R.string.right_ask_complaint_kind_other)
            )
        )
        val newList: MutableList<String> = mutableListOf()
        // Splits the comma-separated codes and keeps them in their given order, so "4,1" yields
        // apology, then compensation; a duplicated code appears twice.
        appeal.split(",").forEach {
            questions.forEach { question ->
                if (question.key == it.toIntOrNull()) {
                    newList.add(question.value)
                }
            }
        }
        // If no code matched, the empty list is passed to joinToStringOrDash as well.
        return newList.joinToStringOrDash()
    }
}
