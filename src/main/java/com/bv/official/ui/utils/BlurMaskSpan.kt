/*
 * Replaces a run of text with a blurred image of itself, then covers it with a color overlay.
 * getSize measures the text into mWidth, and draw reuses that width. For that reason draw depends
 * on getSize having run first for the same text. draw renders the glyphs into an offscreen bitmap,
 * blurs a downscaled copy with RenderScript, stretches it back over the span's box and fills the
 * box with color.
 */
package com.bv.official.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.galvenia.common.utils.BLAndroidUtils

class BlurMaskSpan(
    @param:ColorInt val color: Int,
    private val blurRadius: Float = 1.5f,
    private val scaleRatio: Int = 8
) :
    ReplacementSpan() {
    private var mPaint: Paint = Paint()
    private var mWidth = 0

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        mWidth = paint.measureText(text, start, end).toInt()
        return mWidth
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val blurBounds = Rect(x.toInt(), top, (mWidth + x).toInt(), bottom)
        val blurBitmap = Bitmap.createBitmap(
            blurBounds.width(),
            blurBounds.height(),
            Bitmap.Config.ARGB_8888
        )
        val blurCanvas = Canvas(blurBitmap)
        blurCanvas.save()
        // The shift by -x cancels the x passed to drawText, so the glyphs start at the bitmap's
        // left edge rather than x pixels in.
        blurCanvas.translate(-x, 0f)
        blurCanvas.drawText(text!!, start, end, x, y.toFloat(), paint)
        blurCanvas.restore()
        val newBitmap = blurBitmap(
            BLAndroidUtils.app(),
            blurBitmap,
            blurRadius = blurRadius,
            scaleRatio = scaleRatio
        )
        // Drawing the small blurred bitmap into the full-size blurBounds scales it back up, which
        // softens it further; for example, a 20x5 result is stretched over a 160x40 box.
        val blurSize = Rect(0, 0, newBitmap.width, newBitmap.height)
        canvas.drawBitmap(newBitmap, blurSize, blurBounds, mPaint)
        // This rectangle is painted over the blurred text with the span's color, so the color's
        // alpha decides how much of the blur shows through.
        mPaint.color = color
        canvas.drawRect(blurBounds, mPaint)
    }

    @SuppressLint("NewApi")
    private fun blurBitmap(
        context: Context?,
        originImage: Bitmap,
        blurRadius: Float,
        scaleRatio: Int
    ): Bitmap {
        // Shrinking first makes the blur cheaper and stronger: 160x40 with ratio 8 becomes 20x5.
        // coerceAtLeast keeps each side at least 1 pixel, so a height of 5 becomes 1 rather than
        // 0.
        val inputBitmap = Bitmap.createScaledBitmap(
            originImage,
            (originImage.width / scaleRatio).coerceAtLeast(1),
            (originImage.height / scaleRatio).coerceAtLeast(1),
            false
        )
        val rs = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createTyped(rs, tmpIn.type)
        intrinsicBlur.setRadius(blurRadius)
        intrinsicBlur.setInput(tmpIn)
        intrinsicBlur.forEach(tmpOut)
        // The blurred pixels overwrite the scaled bitmap, which is the one returned. Every
        // RenderScript object is created per call, so all are destroyed here.
        tmpOut.copyTo(inputBitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        intrinsicBlur.destroy()
        rs.destroy()
        return inputBitmap
    }
}
