package com.caldazo.editorview.listener

/**
 * 焦点监听器
 *
 */
interface OnFocusBlurListener {
    /**
     * 焦点变化监听
     *
     * @param hasFocus 焦点标识
     */
    fun onFocusChanged(hasFocus: Boolean) {}
}
