/*
 * Draws a 1px divider at each visible column's right edge, beneath the cells, without reserving
 * space. This keeps column widths and scroll steps matching the compared columns below.
 */
package com.bv.official.ui.listview

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.ui.R

/**
 * 经纪商对比的横向列: 每列右边一条 1px 竖向分割线, 不占位置, 使各列与下方对比列同宽同步长
 */
class BrokerComparedItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is re-read on each draw pass.
        paint.color = ContextCompat.getColor(parent.context, R.color.ui_system_divider)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val right = child.right.toFloat()
            c.drawRect(right, child.top.toFloat(), right + 1, child.bottom.toFloat(), paint)
        }
    }
}
