package com.bv.official.business.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.bv.official.business.event.RxEvent
import com.bv.official.common.rxbus.RxBus
import com.bv.official.ui.webview.BvWebProgressBar
import com.bv.official.ui.webview.listener.OnWebLoadFinishListener
import com.bv.official.ui.webview.listener.OnWebTimeoutListener
import com.google.gson.Gson

/**
 * 通用 WebView：标题/进度条、加载超时、全屏视频、文件选择，以及页面内图片/链接点击监听
 */
@SuppressLint("SetJavaScriptEnabled")
class BvWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * onShowVideo receives the full-screen view to place; onHideVideo is where it is removed.
     */
    interface OnClickVideoListener {
        fun onShowVideo(videoView: View)
        fun onHideVideo()
    }

    private var titleView: TextView? = null
    private var progressBar: BvWebProgressBar? = null
    /**
     * 15 seconds by default.
     */
    private var timeout = 15_000L
    private var clickVideoListener: OnClickVideoListener? = null
    private var webTimeoutListener: OnWebTimeoutListener? = null
    private var webLoadFinishListener: OnWebLoadFinishListener? = null
    private var interceptLoadUrlListener: ((String) -> Unit)? = null
    private var fileChooseListener: ((WebView, ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit)? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Fires only if neither onPageFinished nor a main-frame error cancels it first.
     */
    private val timeoutRunnable = Runnable { webTimeoutListener?.onTimeout() }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Exposed to page scripts as bvNative, the name the startMonitor script calls. Bridge
        // methods run on a WebView background thread, not the UI thread.
        addJavascriptInterface(JsBridge(), JS_NAME)
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // With no listener, false lets the WebView follow the link; with one, every
                // navigation is handed over and not loaded here.
                val listener = interceptLoadUrlListener ?: return false
                listener(request.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page start restarts the timer, so redirects do not stack timeouts.
                removeCallbacks(timeoutRunnable)
                postDelayed(timeoutRunnable, timeout)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                removeCallbacks(timeoutRunnable)
                progressBar?.visibility = View.GONE
                webLoadFinishListener?.onLoadFinish(view, progressBar, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Errors on images and scripts are ignored; only a main-frame failure stops the
                // timer and is reported.
                if (request.isForMainFrame) {
                    removeCallbacks(timeoutRunnable)
                    webLoadFinishListener?.onLoadError(error.errorCode, request.url?.toString())
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                titleView?.text = title
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // Kept so onHideCustomView can tell the WebView the view is gone.
                customViewCallback = callback
                clickVideoListener?.onShowVideo(view)
            }

            override fun onHideCustomView() {
                clickVideoListener?.onHideVideo()
                // The listener removes the view first, then the WebView is notified.
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // When true, the listener must eventually call filePathCallback, with null to
                // cancel, or later choosers stop opening.
                val listener = fileChooseListener ?: return false
                listener(webView, filePathCallback, fileChooserParams)
                return true
            }
        }
    }

    /** 页面标题显示到 [title]，加载进度显示到 [progress]（均可为空） */
    fun setTitleAndProgressBar(title: TextView?, progress: BvWebProgressBar?) {
        titleView = title
        progressBar = progress
    }

    /** 页面加载超时时间（毫秒） */
    fun setTimeout(millis: Int) {
        // Takes effect at the next onPageStarted, not on a load already running.
        timeout = millis.toLong()
    }

    fun setOnClickVideoListener(listener: OnClickVideoListener?) {
        clickVideoListener = listener
    }

    fun setOnWebTimeoutListener(listener: OnWebTimeoutListener?) {
        webTimeoutListener = listener
    }

    fun setOnWebLoadFinishListener(listener: OnWebLoadFinishListener?) {
        webLoadFinishListener = listener
    }

    /** 拦截页面内跳转，由调用方处理链接 */
    fun setOnInterceptLoadUrlListener(listener: (String) -> Unit) {
        interceptLoadUrlListener = listener
    }

    fun setOnFileChooseListener(listener: (WebView, ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit) {
        fileChooseListener = listener
    }

    /**
     * 给页面内图片与链接挂点击监听：图片点击发送 EVENT_NEWS_DETAILS（ImageClickBean），
     * 链接点击发送 EVENT_NEWS_DETAILS_URL（url）
     */
    fun startMonitor() {
        // Only elements present when this runs get handlers, so call it after the page loads. n
        // indexes the src list captured at that moment, and preventDefault stops the page's own
        // navigation.
        loadUrl(
            "javascript:(function(){" +
                "var imgs=document.getElementsByTagName('img');var srcs=[];" +
                "for(var i=0;i<imgs.length;i++){srcs.push(imgs[i].src);}" +
                "for(var j=0;j<imgs.length;j++){(function(n){imgs[n].onclick=function(e){e.preventDefault();" +
                "$JS_NAME.onImageClick(n,JSON.stringify(srcs));};})(j);}" +
                "var links=document.getElementsByTagName('a');" +
                "for(var k=0;k<links.length;k++){links[k].onclick=function(e){e.preventDefault();" +
                "$JS_NAME.onUrlClick(this.href);};}" +
                "})()"
        )
    }

    /** 重置为空白页，供复用 */
    fun reset() {
        // Keeps JsBridge and both clients, which belong to the instance; only per-borrower state
        // is cleared.
        removeCallbacks(timeoutRunnable)
        stopLoading()
        titleView = null
        progressBar = null
        clickVideoListener = null
        webTimeoutListener = null
        webLoadFinishListener = null
        fileChooseListener = null
        interceptLoadUrlListener = null
    }

    override fun destroy() {
        // Removes the pending timeout so it cannot fire after destruction.
        removeCallbacks(timeoutRunnable)
        super.destroy()
    }

    private class JsBridge {
        @JavascriptInterface
        fun onImageClick(index: Int, srcsJson: String?) {
            // A null JSON string becomes an empty image list.
            val imgs = Gson().fromJson(srcsJson ?: "[]", Array<String>::class.java)?.toList() ?: emptyList()
            RxBus.getDefault().post(RxEvent().apply { dataSerializable = ImageClickBean(index, imgs) }, "EVENT_NEWS_DETAILS")
        }

        @JavascriptInterface
        fun onUrlClick(url: String?) {
            // Links with an empty href post nothing.
            if (url.isNullOrEmpty()) return
            RxBus.getDefault().post(RxEvent().apply { dataSerializable = url }, "EVENT_NEWS_DETAILS_URL")
        }
    }

    companion object {
        private const val JS_NAME = "bvNative"
    }
}
