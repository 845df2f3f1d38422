/*
 * Draws a scatter point as a ring when the data set's shape size is positive, and fills the inner
 * hole as well when a hole color is set. Otherwise it draws a filled circle whose radius is half
 * the size. The passed-in paint is left with whichever style was set last.
 */
package com.bv.official.ui.chart

import android.graphics.Canvas
import android.graphics.Paint

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class BVCircleShapeRenderer : IShapeRenderer {

    override fun renderShape(
        canvas: Canvas, dataSet: IScatterDataSet, viewPortHandler: ViewPortHandler,
        posX: Float, posY: Float, renderPaint: Paint
    ) {
        val shapeSize = dataSet.scatterShapeSize

        val shapeHalf = shapeSize / 2f
        // Only the hole radius is converted from dp to pixels; the shape size is used as it is.
        val shapeHole = Utils.convertDpToPixel(dataSet.scatterShapeHoleRadius)
        // Ring width: with size 20 and hole 4 px, the width is (20 - 8) / 2 = 6.
        val shapeHoleSize = (shapeSize - shapeHole * 2) / 2f
        val shapeHoleSizeHalf = shapeHoleSize / 2f

        val shapeHoleColor = dataSet.scatterShapeHoleColor


        if (shapeSize > 0.0) {
            // 绘制空心圆
            renderPaint.style = Paint.Style.STROKE
            renderPaint.strokeWidth = shapeHoleSize
            // The stroke is centered at radius 3 + 4 = 7 and spans 4 to 10, so the ring's outer
            // edge meets shapeHalf and its inner edge meets the hole.
            canvas.drawCircle(posX, posY, shapeHoleSizeHalf + shapeHole, renderPaint)
            // The hole is filled only when a hole color is set; the fill reuses renderPaint with
            // the hole radius.
            if (shapeHoleColor != ColorTemplate.COLOR_NONE) { // 绘制空心内层
                renderPaint.style = Paint.Style.FILL
                canvas.drawCircle(posX, posY, shapeHole, renderPaint)
            }
        } else {
            // Used when the size is zero or negative, so the radius shapeHalf is not positive
            // either.
            renderPaint.style = Paint.Style.FILL
            canvas.drawCircle(posX, posY, shapeHalf, renderPaint)
        }
    }
}
