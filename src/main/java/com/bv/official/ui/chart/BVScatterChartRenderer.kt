/*
 * Draws scatter points so that each BVScatterEntry can carry its own color. The base renderer
 * draws the set first, then this pass redraws each visible point on top with that point's color.
 * Both passes use the set's shape renderer and the current animation phases.
 */
package com.bv.official.ui.chart

import android.graphics.Canvas
import android.util.Log
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

class BVScatterChartRenderer(
  chart: ScatterDataProvider,
  animator: ChartAnimator,
  viewPortHandler: ViewPortHandler
) : ScatterChartRenderer(chart, animator, viewPortHandler) {

  override fun drawDataSet(c: Canvas?, dataSet: IScatterDataSet) {
    super.drawDataSet(c, dataSet)
    // An empty set has nothing to redraw.
    if (dataSet.entryCount < 1) return

    val viewPortHandler = mViewPortHandler
    val trans = mChart.getTransformer(dataSet.axisDependency)
    val phaseY = mAnimator.phaseY
    val shapeRenderer: IShapeRenderer? = dataSet.shapeRenderer

    if (shapeRenderer == null) {
      Log.i("MISSING", "There's no IShapeRenderer specified for ScatterDataSet")
      return
    }

    // The number of points drawn grows with phaseX: for 7 entries at phaseX 0.5, ceil(3.5) gives
    // 4. The count is capped at entryCount.
    val max =
      ceil((dataSet.entryCount * mAnimator.phaseX).toDouble()).coerceAtMost((dataSet.entryCount).toDouble()).toInt()
    for (i in 0 until max) {
      val entry = dataSet.getEntryForIndex(i)
      mPixelBuffer[0] = entry.x
      mPixelBuffer[1] = entry.y * phaseY
      trans.pointValuesToPixel(mPixelBuffer)
      // Stopping at the first point past the right edge relies on entries being in ascending x
      // order.
      if (!viewPortHandler.isInBoundsRight(mPixelBuffer[0])) break

      if (!viewPortHandler.isInBoundsLeft(mPixelBuffer[0]) || !viewPortHandler.isInBoundsY(mPixelBuffer[1])) continue

      val color = if (entry is BVScatterEntry) {
        entry.entryColor
      } else {
        // Other entries take a color from the set's color list at i / 2, so entry 5 uses color 2.
        dataSet.getColor(i / 2)
      }

      mRenderPaint.color = color

      shapeRenderer.renderShape(
        c,
        dataSet,
        mViewPortHandler,
        mPixelBuffer[0],
        mPixelBuffer[1],
        mRenderPaint
      )
    }
  }

  /**
   * The buffer is reused for every point and is overwritten in place by pointValuesToPixel.
   */
  var mPixelBuffer = FloatArray(2)
}
