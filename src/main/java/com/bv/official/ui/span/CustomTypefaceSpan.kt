/*
 * Applies a given Typeface to a text range for both measuring and drawing. Any bold or italic that
 * the old paint typeface had but the new one lacks is faked.
 */
package com.bv.official.ui.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 给一段文字设置任意 Typeface (系统 TypefaceSpan(Typeface) 需 API 28)
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Example: old style BOLD_ITALIC and new NORMAL give fake 3, so bold is faked and the text
        // is skewed by -0.25.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
