/*
 * Fills one answer row from a QuestionAnswerBean: an optional official header, the platform logo
 * and name, the answer time relative to now, the text and a picture grid. Taps on the vClick view
 * go to the binder's item-child click listener together with this bean.
 */
package com.bv.official.right.details.question.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.right.QuestionAnswerBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityDetailsQuestionAnswerBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

/**
 * 问答详情的回答：回答方、时间、摘要、图片；点击打开回答全文
 */
class QuestionAnswerBinder : BaseItemBindingBinder<QuestionAnswerBean, RightActivityDetailsQuestionAnswerBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RightActivityDetailsQuestionAnswerBinding {
        return RightActivityDetailsQuestionAnswerBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsQuestionAnswerBinding>,
        binding: RightActivityDetailsQuestionAnswerBinding,
        data: QuestionAnswerBean
    ) {
        binding.llOfficial.isVisible = data.showOfficialTitle
        binding.tvOfficial.text = BLResUtils.getString(R.string.right_question_answer_title)
        binding.ivLogo.loadLogo(data.platform?.logo)
        // A missing platform or name shows a dash rather than empty text.
        binding.tvBroker.text = (data.platform?.name).orDash()
        binding.tvTime.text = DataFormatUtils.formatMillByNow(data.answerTime)
        binding.tvContent.text = data.answerContent
        val pictures = data.pictureList.orEmpty()
        binding.flImage.isVisible = pictures.isNotEmpty()
        // setData runs even for an empty list, so a recycled row drops the pictures of the item it
        // showed before. A null list counts as empty and hides the grid.
        binding.flImage.setData(pictures)
        addClickListener(holder, binding.vClick, data)
    }
}
