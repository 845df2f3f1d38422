/*
 * Binds the question header item: title, avatar and masked asker name, country with relative ask
 * time, an optional broker card with its regulators, and review-state notices. convert sets every
 * view on each bind, including hiding the broker card when there is no broker, so recycled holders
 * do not keep stale content.
 */
package com.bv.official.right.details.question.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.right.QuestionDetailsBean
import com.bv.official.business.config.message.PassState
import com.bv.official.business.helper.question.MaskHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityDetailsQuestionHeaderBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.ColorUtils
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.joinToStringOrDash
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

/**
 * 问答详情头部：标题、提问人、国家与时间、关联经纪人及其监管、审核提示
 */
class QuestionHeaderBinder : BaseItemBindingBinder<QuestionDetailsBean, RightActivityDetailsQuestionHeaderBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RightActivityDetailsQuestionHeaderBinding {
        // attachToParent is false because the recycler adds the row itself.
        return RightActivityDetailsQuestionHeaderBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsQuestionHeaderBinding>,
        binding: RightActivityDetailsQuestionHeaderBinding,
        data: QuestionDetailsBean
    ) {
        binding.tvTitle.text = data.title
        GlideHelper.loadAvatar(binding.ivAvatar, context, data.user?.avatar.orEmpty())
        binding.tvName.text = MaskHelper.maskName(data.user?.name).orDash()
        // A blank country drops the separator. For example, country "UK" gives "UK · <time>",
        // while a blank country gives only the time.
        binding.tvCountryTime.text =
            if (data.country.isBlank()) DataFormatUtils.formatMillByNow(data.askTime)
            else String.format("%s · %s", data.country, DataFormatUtils.formatMillByNow(data.askTime))

        val broker = data.broker
        binding.clBroker.isVisible = broker != null
        if (broker != null) {
            binding.tvBrokerTitle.text = BLResUtils.getString(R.string.right_ask_question_platform)
            binding.ivBroker.loadLogo(broker.logo)
            binding.tvBroker.text = broker.name.orDash()
            // Builds two spans: the label in ui_text_c3 and the regulator names in tv_main_c1.
            // Each setForegroundColor applies to the text appended just before it.
            SpanUtils.with(binding.tvRegulators)
                .append(String.format("%s: ", BLResUtils.getString(R.string.right_question_broker_regulate)))
                .setForegroundColor(ColorUtils.getColor(R.color.ui_text_c3))
                .append(broker.regulatorName.joinToStringOrDash())
                .setForegroundColor(ColorUtils.getColor(R.color.tv_main_c1))
                .create()
            // The listener is set again on each bind, so it captures the broker of the current
            // item; clicks are limited to one per 500 ms.
            binding.clBroker.setOnClickListener(object : SimpleFastClickListener(500) {
                override fun onMultiClick(v: View) {
                    NavHelper.jumpBrokerDetailsActivity(broker.id, broker.name)
                }
            })
        }

        // passState 2 为审核通过，其余显示审核提示
        binding.clPermission.isVisible = data.passState != PassState.STATE_PASS
        // Only the no-pass state shows the reject text; every other state that is not passed shows
        // the waiting-review text.
        binding.tvWarn.text = BLResUtils.getString(
            if (data.passState == PassState.STATE_NO_PASS) R.string.right_complaint_review_reject else R.string.right_home_tag_wait_review
        )
        // The notice title is hidden when the content is blank, but its text is still set.
        binding.tvNoticeTitle.isVisible = data.noticeContent.isNotBlank()
        binding.tvNoticeTitle.text = data.noticeContent
    }
}
