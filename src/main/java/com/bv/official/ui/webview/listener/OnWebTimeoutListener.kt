/*
 * Callback for a page load that ran past its time limit.
 */
package com.bv.official.ui.webview.listener

/**
 * 网页加载超时回调
 */
interface OnWebTimeoutListener {
    fun onTimeout()
}
