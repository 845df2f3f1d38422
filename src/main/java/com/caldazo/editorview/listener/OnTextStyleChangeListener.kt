/*
 * Style-change callback receiving a string array; its default does nothing.
 */
package com.caldazo.editorview.listener

/**
 * 当光标位置的文字样式变化时触发该回调
 *
 */
interface OnTextStyleChangeListener {
    fun onTextStyleChange(styles: Array<String>) {}
}
