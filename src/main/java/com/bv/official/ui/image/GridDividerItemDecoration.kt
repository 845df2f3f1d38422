/*
 * Sets per-cell offsets so grid gaps are equal. The column is position mod spanCount, and any
 * layout manager that is not a GridLayoutManager counts as one column.
 */
package com.bv.official.ui.image

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等间距: 每格之间留 space (px); includeEdge 为 true 时四周也留白
 */
class GridDividerItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val space: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position (-1) are skipped.
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and space 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and
            // 10/30, so each inner gap sums to 30 and the outer edges are 30.
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            // Only the first row gets a top gap, while every row gets a bottom one, so rows are
            // also space apart.
            if (position < spanCount) outRect.top = space
            outRect.bottom = space
        } else {
            // Same 3 columns with space 30: left/right are 0/20, 10/10 and 20/0, so inner gaps are
            // 30 and the outer edges are 0.
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (position >= spanCount) outRect.top = space
        }
    }
}
