/*
 * Renders the header row of the answer page from a QuestionAnswerBean. It inflates the header view
 * binding and then fills in the question title, the platform avatar, the platform name and the
 * answer time relative to now.
 */
package com.bv.official.right.details.answer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.api.bean.right.QuestionAnswerBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.databinding.RightActivityDetailsAnswerHeaderBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class AnswerBinder : BaseItemBindingBinder<QuestionAnswerBean, RightActivityDetailsAnswerHeaderBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RightActivityDetailsAnswerHeaderBinding {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return RightActivityDetailsAnswerHeaderBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsAnswerHeaderBinding>,
        binding: RightActivityDetailsAnswerHeaderBinding,
        data: QuestionAnswerBean
    ) {
        binding.tvTitle.text = data.questionTitle
        // A null platform or a null logo hands the avatar loader an empty string instead of null.
        GlideHelper.loadAvatar(binding.ivAvatar, context, data.platform?.logo.orEmpty())
        // orDash covers the whole nullable chain, so a missing platform and a missing name both go
        // through orDash.
        binding.tvName.text = (data.platform?.name).orDash()
        binding.tvTime.text = DataFormatUtils.formatMillByNow(data.answerTime)
    }
}
