package com.caldazo.editorview.listener

/**
 * Description: 文字修改监听
 *
 */
interface OnTextChangeListener {
    /**
     * js文本修改
     *
     * @param html 文本内容
     */
    fun onTextChanged(html: String) {}
}
