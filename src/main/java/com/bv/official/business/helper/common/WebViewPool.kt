package com.bv.official.business.helper.common

import android.app.Activity
import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import com.bv.official.business.web.BvWebView
import com.galvenia.common.utils.BLAndroidUtils
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList

/**
 * WebView 复用池：空闲时预创建，借出后归还复用，减少首次打开网页的初始化耗时
 */
object WebViewPool {

    /**
     * Only one idle WebView is kept; any other returned one is destroyed.
     */
    private const val MAX_SIZE = 1

    /** 新闻正文模板页，页面提供 pareData(json) 渲染正文 */
    private const val NEWS_TEMPLATE_URL = "file:///android_asset/web/news_detail.html"
    private val pool = LinkedList<BvWebView>()
    private var webViewCreated = false

    private fun create(): BvWebView {
        // Lets fixWebViewLanguage skip its throwaway instance once a real WebView exists.
        webViewCreated = true
        // MutableContextWrapper lets the base context be swapped to the hosting Activity while
        // keeping the same instance.
        return BvWebView(MutableContextWrapper(BLAndroidUtils.app())).apply { loadUrl(NEWS_TEMPLATE_URL) }
    }

    /** 预热：池为空时创建一个 WebView 放入池中（主线程调用） */
    @JvmStatic
    fun initWebView() {
        // Calling this again while a WebView is idle does nothing.
        if (pool.size < MAX_SIZE) pool.add(create())
    }

    /** 借出一个 WebView，池中没有时新建 */
    @JvmStatic
    fun lend(): Observable<BvWebView> = Observable.fromCallable { pool.poll() ?: create() }

    /** 归还：从父布局移除并重置，池满则销毁 */
    @JvmStatic
    fun repay(webView: BvWebView?) {
        webView ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
        // Clears the previous borrower's listeners, then the template reload readies it for the
        // next lend.
        webView.reset()
        webView.loadUrl(NEWS_TEMPLATE_URL)
        // The contains check stops one instance from being pooled twice when it is repaid twice.
        if (pool.size < MAX_SIZE && !pool.contains(webView)) pool.add(webView) else webView.destroy()
    }

    /**
     * 首次创建 WebView 会把进程语言重置为系统语言：先创建一次，再恢复页面当前语言
     */
    @JvmStatic
    fun fixWebViewLanguage(activity: Activity) {
        val resources = activity.resources
        val configuration = resources.configuration
        // The locale is read before any WebView is created, because the first creation resets it.
        val locale = configuration.locales[0]
        if (!webViewCreated) {
            webViewCreated = true
            // A throwaway instance triggers the reset now, so the restore below comes after it.
            WebView(activity).destroy()
        }
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
