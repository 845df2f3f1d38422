/*
 * Callback for a page that finished loading, or failed with an error code and URL.
 */
package com.bv.official.ui.webview.listener

import android.webkit.WebView
import com.bv.official.ui.webview.BvWebProgressBar

/**
 * 网页加载完成 / 失败回调
 */
interface OnWebLoadFinishListener {
    fun onLoadFinish(view: WebView?, webProgressBar: BvWebProgressBar?, url: String?)

    fun onLoadError(errorCode: Int, failingUrl: String?)
}
