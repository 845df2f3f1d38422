/*
 * Draws a circular score gauge: a translucent full ring with a gold-coloured arc over it whose
 * length follows progress out of maxProgress. Setting progress invalidates the view, and onDraw
 * repaints both layers with the one Paint, switching its colour between them. The arc is centred
 * on the top of the ring rather than starting there.
 */
package com.bv.official.ui.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bv.official.ui.R
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx

/**
 *    desc   : 评测分数进度条
 */

class EvaluationScoreProgressBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : View(context, attributeSet, defStyle) {

    private val mAnnulusWidth = getDpx(5f)

    private val mAnnulusColor = getColor(R.color.ui_color_33ffffff)

    private val mProgressColor = getColor(R.color.ui_color_d3ab60)

    private val ovalStroke = RectF()

    private val mPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = mAnnulusWidth.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val maxProgress  = 100

    override fun onDraw(canvas: Canvas) {
        // 画圆环
        mPaint.color = mAnnulusColor
        val centre = width / 2f
        // Insetting the radius by half the stroke width keeps the stroke inside the view; the
        // vertical centre also uses width, so the ring is laid out as if the view were square.
        val radius = centre - mAnnulusWidth / 2f
        canvas.drawCircle(centre, centre, radius, mPaint)

        // 画圆弧
        mPaint.color = mProgressColor
        ovalStroke.apply {
            left = centre - radius
            top = centre - radius
            right = centre + radius
            bottom = centre + radius
        }
        val angle = progress * 360f / maxProgress
        // Starting at -90 minus half the sweep centres the arc on 12 o'clock, so it grows evenly
        // both ways; progress 50 gives angle 180, start -180, sweep 180, covering the upper half.
        canvas.drawArc(ovalStroke, -90 - (angle / 2), angle, false, mPaint)
    }
}
