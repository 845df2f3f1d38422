/*
 * Text view showing a label followed by body text as one spanned string. Each label and content
 * setter stores its value and calls refreshText, which rebuilds the whole span from the current
 * fields. Nothing builds the span during construction, so it first appears when one of those
 * properties is assigned.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.bv.official.ui.R
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.getColor
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLStringUtils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 右侧文本
 */
class UiRightTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context, attributeSet) {

    /**
     * 正文内容字体是否加粗
     */
    var contentTextBold: Boolean = false
        set(value) {
            field = value
            refreshText()
        }

    /**
     * 标签文字：前缀
     */
    var labelText: String = BLStringUtils.getString(R.string.common_search_qa)
        set(value){
            field = value
            refreshText()
        }
    /**
     * 标签文字颜色
     */
    @ColorInt var labelTextColor: Int = getColor(R.color.ui_theme_c0)
    set(value){
        field = value
        refreshText()
    }
    /**
     * 标签大小
     */
    var labelTextSize: Float = 14f
        set(value){
            field = value
            refreshText()
        }
    /**
     * 标签加粗
     */
    var labelTextBold: Boolean = true
        set(value){
            field = value
            refreshText()
        }

    /**
     * 正文内容
     */
    var contentText: String = ""
        set(value){
            // The two leading spaces are trimmed again in refreshText. For example, with labelText
            // "Q" and content "abc", the shown text is "Q abc".
            field = "  $value"
            refreshText()
        }
    /**
     * 正文内容字体颜色
     */
    @ColorInt
    var contentTextColor: Int = getColor(R.color.ui_text_c1)
        set(value){
            field = value
            refreshText()
        }

    /**
     * 正文内容字体大小
     */
    var contentTextSize: Float = 14f
        set(value){
            field = value
            refreshText()
        }

    /**
     * 正文文本最大行数
     */
    var contentTextMaxLine: Int = 2
        set(value){
            // The stored value is one more than requested, and this is also what the property
            // reads back: assigning 2 sets maxLines to 3.
            field = value + 1
            maxLines = field
            ellipsize = TextUtils.TruncateAt.END
        }

    init {
        // The initializer skips the setter, so this assignment is what applies maxLines and the
        // end ellipsis.
        contentTextMaxLine = 2
    }

    private fun refreshText(){
        // The font is looked up on every refresh, and the default typeface is used when the lookup
        // yields null.
        val typeface = ResourcesCompat.getFont(BLAndroidUtils.app(), R.font.bebas) ?: Typeface.DEFAULT
        // Builds two segments, the label and then the content, each styled by the calls after its
        // append. A space separates them only when labelText is non-empty.
        SpanUtils.with(this)
            .append(labelText)
            .setForegroundColor(labelTextColor)
            .setTypeface(typeface) // 设置字体
            .setFontSize(16, true)
            .setLineHeight(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20), 2)
            .append(String.format(if (labelText.isEmpty()) "%s" else " %s", contentText.trim()))
            .setForegroundColor(contentTextColor)
            .setTypeface(if (contentTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT) // 设置正文内容是否加粗
            .setFontSize(16, true)
            .create()
    }
}
