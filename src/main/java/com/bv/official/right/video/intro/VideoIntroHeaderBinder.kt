/*
 * Fills the header row from a RightVideoDetailsBean with a title, a publish time, a comment count
 * and an HTML introduction. The tvMore button switches tvContent between a collapsed three-line
 * view and an expanded view. loadHtmlText picks which HTML field to show by reading tvContent's
 * current maxLines. Because of that, every toggle must set maxLines before it reloads the text.
 */
package com.bv.official.right.video.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.R
import com.bv.official.right.databinding.RightFragmentVideoIntroHeaderBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.loadHtml
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

class VideoIntroHeaderBinder : BaseItemBindingBinder<RightVideoDetailsBean, RightFragmentVideoIntroHeaderBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RightFragmentVideoIntroHeaderBinding {
        return RightFragmentVideoIntroHeaderBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<RightFragmentVideoIntroHeaderBinding>, binding: RightFragmentVideoIntroHeaderBinding, data: RightVideoDetailsBean) {
        binding.apply {
            tvTitle.text = data.title.orDash()
            tvTime.text = DataFormatUtils.formatMillByNow(data.publishTime)
            tvCommentCount.text = "${data.commentCount} comments"
            // Nothing here resets maxLines, so the chosen text follows whatever maxLines tvContent
            // already has.
            loadHtmlText(tvContent, data)
            tvMore.setOnClickListener {
                // Int.MAX_VALUE marks the expanded state; clicking then collapses the text to 3
                // lines.
                if (binding.tvContent.maxLines == Int.MAX_VALUE) {
                    binding.tvContent.maxLines = 3
                    binding.tvMore.text = BLResUtils.getString(R.string.common_more)
                    // Called after maxLines changes so the reload picks the field that matches the
                    // new state.
                    loadHtmlText(tvContent, data)
                } else {
                    binding.tvContent.maxLines = Int.MAX_VALUE
                    binding.tvMore.text = BLResUtils.getString(R.string.common_less)
                    loadHtmlText(tvContent, data)
                }
            }
        }
        // Registers the base binder's item click handling on the whole header view.
        addClickListener(holder, binding.root, data)
    }

    private fun loadHtmlText(textView: AppCompatTextView, data: RightVideoDetailsBean) {
        // Only exactly 3 lines counts as collapsed and shows introductionWord; any other value,
        // such as 5 or Int.MAX_VALUE, shows the full introduction.
        if (textView.maxLines == 3) {
            textView.loadHtml(data.introductionWord)
        } else {
            textView.loadHtml(data.introduction)
        }
    }
}
