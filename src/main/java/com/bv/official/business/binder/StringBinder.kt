/*
 * Renders plain String items as single-line chips in a RecyclerView laid out with flexbox.
 * onCreateViewHolder builds the chip view in code, with no layout file, and fixes its margins,
 * background and padding once. convert then applies the text, color, size and truncation on every
 * bind. The holder's item view is always the AppCompatTextView built here, which is what the cast
 * in convert relies on.
 */
package com.bv.official.business.binder

import android.text.TextUtils
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.bv.official.business.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class StringBinder : BaseItemBinder<String, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val tv = AppCompatTextView(context).apply {
            // The params are of the flexbox type to match a FlexboxLayoutManager host. Both sizes
            // wrap the content, and the 8dp bottom and end margins space the chips apart as they
            // wrap into rows.
            layoutParams = FlexboxLayoutManager.LayoutParams(
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
            }

            setBackgroundColor(context.getColor(R.color.ui_system_divider_light))
            // Padding is 8dp left and right and 4dp top and bottom, each converted to pixels for
            // the current screen.
            setPadding(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
            )
        }
        return BaseViewHolder(tv)
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        (holder.itemView as AppCompatTextView).apply {
            setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
            // The float setter treats the value as sp, so the text follows the user's font scale.
            textSize = 14f
            text = data

            // Together with one line and end ellipsis, a tag wider than 168dp is cut off with an
            // ellipsis instead of wrapping.
            maxWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 168)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

        }
    }

}
