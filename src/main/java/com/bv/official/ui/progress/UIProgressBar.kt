/*
 * Draws a flat horizontal bar: a light grey rounded track across the full width, then a
 * warning-coloured rounded fill whose length follows progress. Both rectangles are anchored at the
 * top-left, 6dp tall with 2dp corner radii. The one Paint is recoloured before each rectangle.
 * Setting progress invalidates the view so the fill is redrawn.
 */
package com.bv.official.ui.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bv.official.ui.R
import com.bv.official.ui.utils.getColor
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 *    desc   : 进度尺
 */
class UIProgressBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : View(context, attributeSet, defStyle) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
        paint.color = Color.parseColor("#f6f7f8")
        paint.strokeWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 6f).toFloat()
        paint.style = Paint.Style.FILL
    }
    var progress: Float = 50.0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        //画背景
        paint.color = Color.parseColor("#f6f7f8")
        canvas.drawRoundRect(0f, 0f, width.toFloat(), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 6f).toFloat(), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2f).toFloat(),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2f).toFloat(), paint)

        // The fill's right edge is (progress / 10) * width, so progress is read on a 0 to 10
        // scale: 7.5 on a 200px view gives a 150px fill.
        paint.color = getColor(R.color.ui_status_warning)
        //画百分比
        canvas.drawRoundRect(0f, 0f, (progress / 10) * width, AutoSizeUtils.dp2px(BLAndroidUtils.app(), 6f).toFloat(), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2f).toFloat(),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2f).toFloat(), paint)


    }
}
