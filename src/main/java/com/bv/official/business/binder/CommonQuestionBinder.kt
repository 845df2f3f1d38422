/*
 * Binds a QuestionListBean into a question row. The title, blurred avatar, masked nickname and
 * country and time line are filled as in the complaint row. The constraints of the title and
 * picture are then rewired depending on whether an answer exists. The answer is shown stripped of
 * HTML under labelTitle, then an optional image is set and the row root is handed to
 * addClickListener.
 */
package com.bv.official.business.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.bv.official.business.R
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.databinding.BusinessViewCommonItemQusetionBinding
import com.bv.official.business.helper.question.MaskHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.glide.loadImageBlur
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class CommonQuestionBinder : BaseItemBindingBinder<QuestionListBean, BusinessViewCommonItemQusetionBinding>() {

    /**
     * Label shown in the answer block. It is read on every convert, so a change only affects rows
     * bound afterwards.
     */
    var labelTitle: String = ""


    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewCommonItemQusetionBinding>,
                         binding: BusinessViewCommonItemQusetionBinding, data: QuestionListBean) {
        binding.tvTitle.text = data.title
        binding.ivAvatar.loadImageBlur(
            context,
            data.userAvatar,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 0.5f),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2)
        )
        binding.tvName.text = MaskHelper.maskName(data.userNickname).orDash()
        // A blank country or a createTime of 0 counts as absent. With only a country "Peru" the
        // text is "· Peru", and with neither it is the common_empty string.
        binding.tvStateTime.text = if (data.country.isNotBlank() && data.createTime != 0L) {
            String.format(
                "· %s · %s",
                data.country,
                DataFormatUtils.formatMillByNow(data.createTime)
            )
        } else if (data.country.isNotBlank()) {
            String.format("· %s", data.country)
        } else if (data.createTime != 0L) {
            String.format("· %s", DataFormatUtils.formatMillByNow(data.createTime))
        } else {
            BLResUtils.getString(R.string.common_empty)
        }
        // -1 is ConstraintLayout's unset value and 0 is its parent id. With an answer, the title
        // runs to the parent's end and the picture's top aligns with the answer. Without one, the
        // title ends at the picture's start and the picture aligns with the title's top. Both
        // branches assign every field, so reused rows don't keep stale constraints.
        if (data.answerContent.isNotBlank()){
            (binding.ivPicture.layoutParams as ConstraintLayout.LayoutParams).topToTop=binding.tvAnswer.id
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).endToStart=-1
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).endToEnd=0
        }else{
            (binding.ivPicture.layoutParams as ConstraintLayout.LayoutParams).topToTop=binding.tvTitle.id
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).endToStart=binding.ivPicture.id
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).endToEnd=-1
        }
        // drop object replacement characters left behind by embedded images
        binding.tvAnswer.contentText =HtmlCompat.fromHtml(
            (data.answerContent ), HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString().replace("\uFFFC", "")
        // Unlike the layout branch above, visibility uses the stripped and trimmed text. An answer
        // of only tags or spaces, such as "<p> </p>", is hidden.
        binding.tvAnswer.isVisible=binding.tvAnswer.contentText.trim().isNotEmpty()

        binding.tvAnswer.labelText = labelTitle
        // Both branches set visibility, so a reused row that had an image hides it when this item
        // has none.
        if (data.img.isNotBlank()) {
            binding.ivPicture.loadImage(context, data.img)
            binding.ivPicture.isVisible = true
        } else {
            binding.ivPicture.isVisible = false
        }
        addClickListener(holder, binding.root, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BusinessViewCommonItemQusetionBinding {
        return BusinessViewCommonItemQusetionBinding.inflate(layoutInflater, parent, false)
    }

}
