/*
 * Places children in wrapped rows with a fixed 8dp gap between cells and between rows, and hides
 * whatever falls past maxRows. onMeasure and onLayout walk the children with the same wrapping
 * rule, so the two must stay in step: measure sizes the group, and layout places children from
 * their measured sizes. GONE children take no space.
 */
package com.bv.official.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式标签布局: 子 View 从左到右排列, 放不下时换行; 超出 maxRows 行的子 View 不显示.
 */
class AdaptiveLabelGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var maxRows = Int.MAX_VALUE
    private val spacing = (8 * resources.displayMetrics.density).toInt()

    /**
     * The default Int.MAX_VALUE means no limit. requestLayout makes both passes rerun with the new
     * value.
     */
    fun setMaxRows(maxRows: Int) {
        this.maxRows = maxRows
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rows = 1
        var rowHeight = 0
        var height = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A child wraps only when it is not first in its row (x > 0), so a child wider than
            // the row still gets a row to itself. Example with spacing 8, width 100 and children
            // 40 wide: the first two bring x to 96, and the third would reach 136, so it starts
            // row 2.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                rows++
                height += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            // The child that would open row maxRows + 1 is not counted, and measuring stops there.
            if (rows > maxRows) break
            x += child.measuredWidth + spacing
            // x includes the gap after the last child, so that gap is subtracted. The widest row
            // sets the wrap_content width, bounded by resolveSize.
            usedWidth = maxOf(usedWidth, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rows = 1
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                rows++
                y += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            // Overflow children get empty bounds so nothing of them shows. The loop goes on, and
            // since rows only grows, every later child is emptied too.
            if (rows > maxRows) {
                child.layout(0, 0, 0, 0)
                continue
            }
            child.layout(paddingLeft + x, y, paddingLeft + x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * addView converts params that fail this check through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
