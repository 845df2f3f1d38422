/*
 * Combined chart that keeps the library's setup and then installs BVCombinedChartRenderer, so its
 * bar and line layers use the custom renderers.
 */
package com.bv.official.ui.chart

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.CombinedChart

class BVCombinedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CombinedChart(context, attrs) {

    override fun init() {
        super.init()
        mRenderer = BVCombinedChartRenderer(this, mAnimator, mViewPortHandler)
    }

}
