/*
 * Lets a horizontal row shrink only its first child. After the normal LinearLayout measure, the
 * first child is re-measured to the width left after the other visible children and all margins.
 * Example: with 300 available, others at 120 and no margins, firstMax is 180, so a first child
 * measured at 250 becomes exactly 180 wide.
 */
package com.bv.official.ui.priority

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 横向布局: 宽度不够时只压缩第一个子 View (如昵称), 其余子 View (如标签) 保持完整显示.
 */
class UiPriorityLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val first = getChildAt(0) ?: return
        // An unspecified width puts no cap on the row, so the normal measure stands.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return
        val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var others = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as LayoutParams
            others += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
        val lp = first.layoutParams as LayoutParams
        val firstMax = available - others - lp.leftMargin - lp.rightMargin
        // A negative firstMax means the others alone overflow; then nothing is shrunk.
        if (first.measuredWidth > firstMax && firstMax >= 0) {
            first.measure(
                MeasureSpec.makeMeasureSpec(firstMax, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(first.measuredHeight, MeasureSpec.EXACTLY)
            )
            setMeasuredDimension(resolveSize(available + paddingLeft + paddingRight, widthMeasureSpec), measuredHeight)
        }
    }
}
