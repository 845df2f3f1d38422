/*
 * Renders the footer row by putting a string into a resource template. The inserted part is bold,
 * drawn in the theme colour and clickable, and a tap sends the string back through
 * onChooseListener.
 */
package com.bv.official.ui.slideview

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiLayoutSlideTipsBottomBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils

class SlideTipsFooterBinder : BaseItemBinder<String, BaseViewHolder>() {

    /**
     * Defaults to a no-op, so the click can invoke it without a null check.
     */
    var onChooseListener: ((result: String) -> Unit) = {}
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):BaseViewHolder{
        val binding = UiLayoutSlideTipsBottomBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder,  data: String) {
        val binding = UiLayoutSlideTipsBottomBinding.bind(holder.itemView)
        val text = BLResUtils.getString(R.string.right_select_result)
        // The index is taken from the template before formatting because the replacement starts
        // where "%s" stood. For example, template "A %s B" gives index 2, and data "xy" gives a
        // span from 2 to 4 covering "xy". This holds only when nothing before "%s" changes length
        // during formatting.
        val indexOfFormat = text.indexOf("%s")
        val format = String.format(text, data)
        val string = SpannableString(format)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onChooseListener.invoke(data)
            }

            // Replaces the default link colour and underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = BLResUtils.getColor(R.color.ui_theme_c0)
                ds.isUnderlineText = false
            }
        }
        string.setSpan(
            clickableSpan, indexOfFormat, data.length + indexOfFormat,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val boldStyle = StyleSpan(Typeface.BOLD)
        string.setSpan(
            boldStyle, indexOfFormat, data.length + indexOfFormat,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvText.text = string
        // ClickableSpan only receives taps when a LinkMovementMethod is set, and the transparent
        // highlight hides the tap background.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvText.highlightColor = Color.TRANSPARENT
    }

}
