/*
 * Draws bars the way the library does, but replaces the highlight with a dashed vertical line
 * across the whole content area and a ring on top of each data set's bar. drawHighlighted works
 * out one x per highlight and passes it to drawHighlightIndicator, which draws one circle per data
 * set at that x. The line uses the base class's mHighlightPaint. The circles share a single paint
 * whose color and style are reset before every circle is drawn.
 */
package com.bv.official.ui.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.ViewPortHandler

class BVBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Serves both as the circle radius and as the upward shift of its center, so the circle's
     * bottom edge rests on the bar top.
     */
    val indicatorRadius: Float = 10f //indicator半径

    /**
     * Dashes are 10 px long with 10 px gaps and start at phase 0.
     */
    private val dashPathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    private val mHighlightIndicatorPaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    /**
     * Draws one dashed line and one set of indicator rings for each highlight; a null array draws
     * nothing.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>?) {
        val barData = mChart.barData

        if (indices == null) {
            return
        }
        for (high in indices) {
            var highlightColor: Int
            var posX: Float

            // With several data sets, the bars at one x stand side by side, so the line is placed
            // between the first set's bar and the last set's bar.
            if (barData?.dataSets?.size!! > 1) {
                // grouped bars
                val set1 = barData.dataSets.first()
                val set2 = barData.dataSets.last()

                val e1 = set1.getEntryForXValue(high.x, high.y)
                val e2 = set2.getEntryForXValue(high.x, high.y)

                // The y value is scaled by phaseY to follow the animation, but only the pixel x is
                // used in this branch.
                val pos1: MPPointD =
                    mChart.getTransformer(set1.axisDependency).getPixelForValues(e1.x, e1.y * mAnimator.phaseY)
                val pos2: MPPointD =
                    mChart.getTransformer(set2.axisDependency).getPixelForValues(e2.x, e2.y * mAnimator.phaseY)

                // The midpoint of the two bars; for example, pos1.x = 100 and pos2.x = 140 give
                // 100 + 40 / 2 = 120.
                posX = pos1.x.toFloat() + (pos2.x.toFloat() - pos1.x.toFloat()) / 2f
                highlightColor = set1.highLightColor
            } else {
                // With a single set, the highlight's own data set index picks the set.
                val set = barData.getDataSetByIndex(high.dataSetIndex)
                val e = set.getEntryForXValue(high.x, high.y)
                val pos: MPPointD =
                    mChart.getTransformer(set.axisDependency).getPixelForValues(e.x, e.y * mAnimator.phaseY)
                posX = pos.x.toFloat()
                highlightColor = set.highLightColor
            }
            // These settings are applied again for every highlight because the paint is a
            // base-class field and may have been changed elsewhere.
            mHighlightPaint.apply {
                color = highlightColor
                strokeWidth = 5f
                pathEffect = dashPathEffect
            }
            // highlight中心线
            c.drawLine(posX, mViewPortHandler.contentTop(), posX, mViewPortHandler.contentBottom(), mHighlightPaint)

            // 绘制indicator
            drawHighlightIndicator(c, high, posX)
        }
    }

    /**
     * For each data set, takes the pixel y of the entry at the highlighted x, closest to the
     * highlighted y, and centers a circle one radius above it; a bar top at y = 300 gives a center
     * at 290. All circles share the x of the dashed line.
     */
    private fun drawHighlightIndicator(canvas: Canvas, high: Highlight, x: Float) {
        val barData = mChart.barData
        barData.dataSets.forEach { set ->
            val e = set.getEntryForXValue(high.x, high.y)
            val pos: MPPointD =
                mChart.getTransformer(set.axisDependency).getPixelForValues(e.x, e.y * mAnimator.phaseY)
            val posY = pos.y.toFloat() - indicatorRadius

            // 绘制白色背景
            mHighlightIndicatorPaint.apply {
                color = Color.WHITE
                style = Paint.Style.FILL
            }
            canvas.drawCircle(x, posY, indicatorRadius, mHighlightIndicatorPaint)

            // 绘制彩色环形描边
            mHighlightIndicatorPaint.apply {
                color = set.color
                style = Paint.Style.STROKE
                strokeWidth = 3f
            }
            // Stores this circle's center as the highlight's draw point; each data set overwrites
            // it, so the last set's circle is the one kept.
            high.setDraw(x, posY)
            canvas.drawCircle(x, posY, indicatorRadius, mHighlightIndicatorPaint)
        }
    }
}
