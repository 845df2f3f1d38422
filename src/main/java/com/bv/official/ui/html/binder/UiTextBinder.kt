/*
 * Item binder for text rows. It converts the node's HTML into styled text with HtmlCompat and
 * trims trailing whitespace. It also sets a 16 sp size, tappable links and the ui_text_c1 colour.
 */
package com.bv.official.ui.html.binder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.bv.official.ui.R
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.databinding.UiViewHtmlTextBinding
import com.bv.official.ui.html.HtmlParse
import com.bv.official.ui.html.node.UiTextNode
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLResUtils

class UiTextBinder :
    BaseItemBindingBinder<UiTextNode, UiViewHtmlTextBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): UiViewHtmlTextBinding {
        val mBinding: UiViewHtmlTextBinding =
            UiViewHtmlTextBinding.inflate(layoutInflater, parent, false)
        return mBinding
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<UiViewHtmlTextBinding>,
        binding: UiViewHtmlTextBinding,
        data: UiTextNode
    ) {
        binding.apply {
            tvText.textSize = 16f
            // trimTrailingWhitespace is declared inside the HtmlParse object, so it can be called
            // only with HtmlParse in scope as a receiver.
            tvText.text = with(HtmlParse) {
                HtmlCompat.fromHtml(data.htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    .trimTrailingWhitespace()
            }
            // Needed for link spans in the converted text to respond to taps.
            tvText.movementMethod = LinkMovementMethod()
            tvText.setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
        }
    }


}
