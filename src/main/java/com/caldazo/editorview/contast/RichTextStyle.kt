/*
 * String constants naming rich text styles as HTML tag names; the annotation is kept only in
 * source.
 */
package com.caldazo.editorview.contast

/**
 * 富文本样式
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RichTextStyle {
    companion object {
        const val NORMAL = "font"
        const val BOLD = "b"
        const val ITALIC = "i"
        const val STRIKE = "strike"
        const val UNDER_LINE = "u"
        const val SUP_SCRIPT = "sup"
        const val SUB_SCRIPT = "sub"
    }
}
