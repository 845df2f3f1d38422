/*
 * A ScatterChart that, after the base init builds the animator and viewport, replaces the default
 * renderer with BVScatterChartRenderer.
 */
package com.bv.official.ui.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.ScatterChart

class BVScatterChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  ScatterChart(context, attrs) {
  override fun init() {
    super.init()
    mRenderer = BVScatterChartRenderer(this, mAnimator, mViewPortHandler)
  }
}
