/*
 * Builds the combined chart's list of sub-renderers, one for each data type in the chart's
 * drawOrder. Bar and line layers get the custom BVBarChartRenderer and BVLineChartRenderer, while
 * bubble, candle and scatter layers get the library's standard renderers. A data type with no data
 * gets no renderer. The list keeps the drawOrder sequence, so earlier layers are drawn beneath
 * later ones.
 */
package com.bv.official.ui.chart

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class BVCombinedChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : CombinedChartRenderer(chart, animator, viewPortHandler) {

    override fun createRenderers() {
        // The list is cleared first so that calling this again does not add duplicate renderers.
        mRenderers.clear()
        // The chart is held through a weak reference; if it is gone, the list stays empty.
        val chart: CombinedChart = mChart.get() as CombinedChart? ?: return
        // The loop follows drawOrder, so the order of the layers can be changed by reordering that
        // array on the chart.
        for (order in chart.drawOrder) {
            when (order) {
                // The combined chart acts as the BarDataProvider here, so the custom bar highlight
                // also works inside combined charts.
                CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(
                    BVBarChartRenderer(chart, mAnimator, mViewPortHandler)
                )

                CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) mRenderers.add(
                    BubbleChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )

                // Line layers use BVLineChartRenderer, the same renderer that BVLineChart
                // installs.
                CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) mRenderers.add(
                    BVLineChartRenderer(chart, mAnimator, mViewPortHandler)
                )

                CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) mRenderers.add(
                    CandleStickChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )

                CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) mRenderers.add(
                    ScatterChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )
            }
        }
    }
}
