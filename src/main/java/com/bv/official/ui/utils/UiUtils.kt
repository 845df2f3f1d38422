/*
 * Builds state-dependent background drawables and styled, clickable or resized text for views.
 * createSelectorDrawable puts optional pressed and disabled drawables ahead of a fallback.
 * getClickSpan and getTextSpan wrap a string in a SpannableStringBuilder and attach spans.
 * getTextSpan converts its sp size to pixels through AutoSizeUtils with the application context
 * from BLAndroidUtils.app().
 */
package com.bv.official.ui.utils

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import com.bv.official.ui.span.CustomTypefaceSpan
import com.galvenia.common.utils.BLAndroidUtils

import me.jessyan.autosize.utils.AutoSizeUtils

object UiUtils {

    @JvmStatic
    fun createSelectorDrawable(
        normal: Drawable,
        pressed: Drawable? = null,
        disable: Drawable? = null,
    ): StateListDrawable {
        // StateListDrawable uses the first entry whose state set matches, in the order entries
        // were added, so pressed is checked before disabled.
        val bg = StateListDrawable()
        pressed?.let {
            bg.addState(intArrayOf(android.R.attr.state_pressed), it)
        }
        disable?.let {
            // A negated attribute matches when the state is absent, so this entry applies to a
            // disabled view.
            bg.addState(intArrayOf(-android.R.attr.state_enabled), it)
        }

        // An empty state set matches every state, so it must be added last; added earlier, it
        // would hide the pressed and disabled entries.
        bg.addState(intArrayOf(), normal)

        return bg
    }

    @JvmStatic
    fun getClickSpan(text: String, color: Int, onClickAgreement: ClickableSpan): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 添加文字颜色的 Span
        val colorSpan = ForegroundColorSpan(color)
        // Both spans cover the whole text, and EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge outside them.
        spannableStringBuilder.setSpan(colorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(onClickAgreement, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    @JvmStatic
    fun getTextSpan(
        text: String,
        color: Int,
        bold: Boolean = false,
        textSize: Float = 14f,
        @FontRes textFont: Int = 0,
        startIndex: Int = 0,
        endIndex: Int = text.length,
    ): SpannableStringBuilder {
        // The size is converted once and used as a pixel size, since AbsoluteSizeSpan is built
        // with dip = false.
        val textSizeInt = AutoSizeUtils.sp2px(BLAndroidUtils.app(), textSize)
        // startIndex and endIndex must satisfy 0 <= start <= end <= text.length, or setSpan
        // throws.
        return SpannableStringBuilder(text).apply {
            // 添加文字颜色的 Span
            setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A NORMAL StyleSpan is still applied when bold is false.
            setSpan(
                StyleSpan(if (bold) Typeface.BOLD else Typeface.NORMAL),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(textSizeInt, false),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A font id of 0 means no custom font; if getFont returns null, the font span is
            // skipped and the other spans remain.
            if (textFont != 0) {
                ResourcesCompat.getFont(BLAndroidUtils.app(), textFont)?.let {
                    setSpan(
                        CustomTypefaceSpan(it),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }
    }

}
