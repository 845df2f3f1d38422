/*
 * Line chart built directly on BarLineChartBase. It installs BVLineChartRenderer after the base
 * setup, supplies its data to that renderer as LineData through LineDataProvider, and frees the
 * renderer's bitmap when the view leaves the window.
 */
package com.bv.official.ui.chart

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer

class BVLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarLineChartBase<LineData>(context, attrs), LineDataProvider {

    override fun init() {
        super.init()
        mRenderer = BVLineChartRenderer(this, mAnimator, mViewPortHandler)
    }

    /**
     * Returns mData, which stays null until data is set on the chart.
     */
    override fun getLineData(): LineData {
        return mData
    }

    /**
     * The bitmap is released before super runs, and only when the renderer is a LineChartRenderer.
     */
    override fun onDetachedFromWindow() {
        // releases the bitmap held by the renderer
        if (mRenderer != null && mRenderer is LineChartRenderer) {
            (mRenderer as LineChartRenderer).releaseBitmap()
        }
        super.onDetachedFromWindow()
    }


}
