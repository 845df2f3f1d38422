/*
 * Builds group header rows as plain text views created in code, with no layout file. Each shows
 * its title in bold, and the header whose title equals selectTitle is drawn in the theme colour.
 */
package com.bv.official.ui.slideview

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.bv.official.ui.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class SlideTipsHeaderBinder : BaseItemBinder<SlideTipsHeaderBean, SlideTipsHeaderBinder.SlideTipsHeaderHolder>() {

    /**
     *选中文字
     */
    var selectTitle = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):SlideTipsHeaderHolder {
        val tv = AppCompatTextView(context)
        return SlideTipsHeaderHolder(tv)
    }

    override fun convert(holder: SlideTipsHeaderHolder, data: SlideTipsHeaderBean) {
        (holder.itemView as AppCompatTextView).run {
            // Applies 16dp on the sides, 8.5dp on top and 2.5dp at the bottom, converted to pixels
            // with the application context.
            setPadding(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16f), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8.5f), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16f), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2.5f))
            textSize = 16f
            text = data.title
            typeface = Typeface.DEFAULT_BOLD
            // Both branches set a colour so that a recycled view never keeps the highlight from
            // another title.
            if (BLStringUtils.equals(selectTitle, data.title)) {
                setTextColor(BLResUtils.getColor(R.color.ui_theme_c0))
            } else {
                setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
            }
        }
    }

    class SlideTipsHeaderHolder constructor(view: View) : BaseViewHolder(view)

}
