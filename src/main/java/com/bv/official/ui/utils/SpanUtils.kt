/*
 * Collects text segments, each with its own colour, size, typeface and line height, and turns them
 * into one SpannableStringBuilder. append opens a segment, and the setters change only the newest
 * one. create concatenates all segments in order, puts each one's spans over exactly its own
 * range, and also sets the result on the TextView. Line height uses a private LineHeightSpan that
 * stretches or shrinks font metrics to a fixed pixel height.
 */
package com.bv.official.ui.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bv.official.ui.span.CustomTypefaceSpan

/**
 * 分段设置样式的文字构建器: append 开始新的一段, 之后的 setXxx 作用于这一段; create 生成并设置到 TextView.
 */
class SpanUtils private constructor(private val textView: TextView?) {

    /**
     * Zero for fontSize or lineHeight and null for colour or typeface mean that no span is added
     * for that style.
     */
    private class Segment(val text: CharSequence) {
        var foregroundColor: Int? = null
        var fontSize = 0
        var fontSizeIsSp = false
        var typeface: Typeface? = null
        var lineHeight = 0
        var lineAlign = ALIGN_CENTER
    }

    private val segments = mutableListOf<Segment>()

    /**
     * A null text still opens a segment, as an empty one, so the setters that follow apply to it
     * and not to the previous segment.
     */
    fun append(text: CharSequence?) = apply { segments.add(Segment(text ?: "")) }

    /**
     * Setters called before any append find no segment and are ignored.
     */
    fun setForegroundColor(@ColorInt color: Int) = apply { segments.lastOrNull()?.foregroundColor = color }

    fun setFontSize(size: Int, isSp: Boolean = false) = apply {
        segments.lastOrNull()?.apply {
            fontSize = size
            fontSizeIsSp = isSp
        }
    }

    fun setTypeface(typeface: Typeface) = apply { segments.lastOrNull()?.typeface = typeface }

    /** 行高 (px), align 为 [ALIGN_TOP] / [ALIGN_CENTER] / [ALIGN_BOTTOM] */
    fun setLineHeight(lineHeight: Int, align: Int = ALIGN_CENTER) = apply {
        segments.lastOrNull()?.apply {
            this.lineHeight = lineHeight
            lineAlign = align
        }
    }

    fun create(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Offsets come from the builder's length before and after each append, e.g. "ab" then
        // "cde" give ranges 0..2 and 2..5.
        for (s in segments) {
            val start = builder.length
            builder.append(s.text)
            val end = builder.length
            val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            s.foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
            if (s.fontSize > 0) builder.setSpan(AbsoluteSizeSpan(s.fontSize, s.fontSizeIsSp), start, end, flag)
            s.typeface?.let { builder.setSpan(CustomTypefaceSpan(it), start, end, flag) }
            // Align values other than the three constants fall into the centring branch of
            // chooseHeight.
            if (s.lineHeight > 0) builder.setSpan(FixedLineHeightSpan(s.lineHeight, s.lineAlign), start, end, flag)
        }
        textView?.text = builder
        return builder
    }

    private class FixedLineHeightSpan(private val height: Int, private val align: Int) : LineHeightSpan {
        override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
            // need is the gap to the target height, e.g. ascent -40 and descent 10 give 50 px, and
            // height 60 gives need 10; a negative need shrinks the line.
            val need = height - (fm.descent - fm.ascent)
            if (need == 0) return
            // TOP adds all the space below the text, BOTTOM adds it above, and centring splits it,
            // with the odd pixel going above: need 7 adds 3 below and 4 above.
            when (align) {
                ALIGN_TOP -> fm.descent += need
                ALIGN_BOTTOM -> fm.ascent -= need
                else -> {
                    fm.descent += need / 2
                    fm.ascent -= need - need / 2
                }
            }
            // top and bottom only widen to enclose the new ascent and descent, so a shrunk line
            // keeps its outer bounds.
            fm.top = minOf(fm.top, fm.ascent)
            fm.bottom = maxOf(fm.bottom, fm.descent)
        }
    }

    companion object {
        const val ALIGN_BOTTOM = 0
        const val ALIGN_CENTER = 2
        const val ALIGN_TOP = 3

        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
