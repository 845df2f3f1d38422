/*
 * String constants matching the CSS word-break keywords; the annotation is kept only in source.
 */
package com.caldazo.editorview.contast

/**
 * 自动换行
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class WordBreakType {
    companion object {
        const val NORMAL = "normal"
        const val KEEP_ALL = "keep-all"
        const val BREAK_ALL = "break-all"
    }
}
