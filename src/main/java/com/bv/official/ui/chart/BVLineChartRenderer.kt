/*
 * Draws a ring marker at each highlighted x value on top of the normal line highlight: a white
 * filled circle under a circle stroked in the set's own color and line width. drawHighlighted is
 * the chart's hook, and drawHighlightIndicator does the entry lookup and pixel transform for every
 * data set. One shared paint is reset before each circle.
 */
package com.bv.official.ui.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class BVLineChartRenderer(
  chart: LineDataProvider,
  animator: ChartAnimator,
  viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

  private val mHighlightIndicatorPaint: Paint = Paint().apply { style = Paint.Style.STROKE }

  override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>?) {
    // Calling super first means the markers paint over the library's highlight lines.
    super.drawHighlighted(canvas, indices)
    drawHighlightIndicator(canvas, indices)
  }

  private fun drawHighlightIndicator(canvas: Canvas, indices: Array<Highlight>?) {
    val lineData = mChart.lineData

    if (indices == null) return
    for (high in indices) {
      val setCount = lineData.dataSets
      for (set in setCount) {
        // Each set is searched for its entry nearest the highlight's x, so every set gets a
        // marker, not only the highlighted one.
        val e = set.getEntryForXValue(high.x, high.y)
        // Scaling y by phaseY keeps the marker on the line while the vertical grow-in animation
        // runs.
        val pix = mChart.getTransformer(set.axisDependency)
          .getPixelForValues(e.x, e.y * mAnimator.phaseY)
        // The fill comes before the stroke so that the colored ring stays visible over the white
        // disc.
        mHighlightIndicatorPaint.color = Color.WHITE
        mHighlightIndicatorPaint.style = Paint.Style.FILL
        canvas.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 10f, mHighlightIndicatorPaint)
        mHighlightIndicatorPaint.color = set.color
        mHighlightIndicatorPaint.style = Paint.Style.STROKE
        mHighlightIndicatorPaint.strokeWidth = set.lineWidth
        canvas.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 10f, mHighlightIndicatorPaint)
      }
    }
  }

}
