/*
 * Spaces a horizontal list by giving every item after the first a left offset of 8dp. The dp value
 * is converted to pixels once, when the decoration is created.
 */
package com.bv.official.home.evaluation.detail.quota

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 品种横向列表的间距：除第一项外左侧留 8dp
 */
class SymbolItemDecoration : RecyclerView.ItemDecoration() {

    private val space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0, and views not bound to an adapter position (-1), get no offset.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
