/*
 * Bar chart that keeps the library's normal setup but swaps in BVBarChartRenderer afterwards, so
 * highlights use its dashed line and ring indicators.
 */
package com.bv.official.ui.chart

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart

class BVBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    override fun init() {
        super.init()
        // This must follow super.init(), which installs the default renderer that this line then
        // replaces.
        mRenderer = BVBarChartRenderer(this, mAnimator, mViewPortHandler)
    }
}
