/*
 * Selection callback taking a flag and the selected text; its default does nothing.
 */
package com.caldazo.editorview.listener

/**
 * Description: 文字选中 onTextSelect
 *
 */
interface OnTextSelectListener {
    fun onTextSelect(isSelecting: Boolean, selectText: String) {}
}
