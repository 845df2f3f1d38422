/*
 * Base for MVP activities built around a BvWebView that the subclass supplies. loadUrl stores the
 * address in url and then hands it to that view. A back press steps back through the page history
 * before the usual activity back behaviour runs.
 */
package com.bv.official.business.global.activity.web

import com.bv.official.business.base.IBaseView
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.web.BvWebView

abstract class CustomizeWebActivity<V : IBaseView, T : ImplBasePresenter<V>> : BaseMvpActivity<V, T>() {
    protected var url = ""

    private var canGoBack = true

    /**
     * While this is null, loadUrl only records the address and back presses go straight to the
     * activity.
     */
    abstract val bvWebView: BvWebView?

    fun loadUrl(url: String) {
        this.url = url
        bvWebView?.loadUrl(this.url)
    }

    override fun onBackPressed() {
        val webView = bvWebView
        if (webView != null && canGoBack && webView.canGoBack()) {
            // Back press navigates back while the page has history
            webView.goBack()
            return
        }
        super.onBackPressed()
    }
}
