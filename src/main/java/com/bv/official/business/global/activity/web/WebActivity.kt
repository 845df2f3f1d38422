/*
 * Shows one page in a BvWebView under a toolbar, with the title and address taken from the
 * launching intent. webView is lateinit and is set only in initWebView, so initData, onResume,
 * onBackPressed and onDestroy all depend on initView having run first. Timeouts, load errors and a
 * lost network all switch statusController to the retry view, and tapping that view reloads the
 * page once the network is back. When the page asks for a file upload, a system chooser opens, and
 * its result goes back to the page in onActivityResult.
 */
package com.bv.official.business.global.activity.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.bv.official.business.R
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.databinding.BusinessActivityWebBinding
import com.bv.official.business.web.BvWebView
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.webview.BvWebProgressBar
import com.bv.official.ui.webview.listener.OnWebLoadFinishListener
import com.bv.official.ui.webview.listener.OnWebTimeoutListener
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(type = 0, key = "BUSINESS_WEB_ACTIVITY")
open class WebActivity : BaseActivity() {

    protected lateinit var binding: BusinessActivityWebBinding
    /**
     * Holds the page's pending file request, stored by the chooser listener in initData and
     * answered in onActivityResult.
     */
    private var valueCallback : ValueCallback<Array<Uri>>? = null
    /**
     * Subclasses may replace the view through the protected setter.
     */
    lateinit var webView : BvWebView
        protected set
    private val nativeMethod = "nativeMethod"
    private var canGoBack = true
    /**
     * Both come from intent extras, and a missing extra becomes an empty string.
     */
    protected var title = ""
    protected var url = ""
    override fun createContentView(): View {
        binding = BusinessActivityWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        title = intent.getStringExtra("KEY_STRING") ?: ""
        url = intent.getStringExtra("KEY_STRING_SECOND") ?: ""
    }

    override fun initView() {
        binding.toolbar.setTitle(title)
        initWebView()
        // A full-screen video view is laid over the root and kept in the root's tag, so
        // onHideVideo removes exactly that view and does nothing when the tag is empty.
        webView.setOnClickVideoListener(object : BvWebView.OnClickVideoListener {
            override fun onShowVideo(videoView: View) {
                binding.root.addView(videoView)
                binding.root.tag = videoView
            }

            override fun onHideVideo() {
                val view = binding.root.tag as (View?) ?: return
                binding.root.removeView(view)
            }
        })
    }

    /**
     * The default passes null for both, and subclasses override it to attach their own title and
     * progress bar.
     */
    protected open fun initWebViewTitleAndProgressBar(webView: BvWebView) {
        webView.setTitleAndProgressBar(null, null)
    }

    protected open fun initWebView() {
        webView = BvWebView(this)
        webView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Pages are always fetched from the network rather than from the cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        initWebViewTitleAndProgressBar(webView)

        webView.setOnWebTimeoutListener(object : OnWebTimeoutListener {
            override fun onTimeout() {
                statusController.showRetryView()
            }
        })


        webView.setOnWebLoadFinishListener(object : OnWebLoadFinishListener {
            override fun onLoadFinish(
                view: WebView?,
                webProgressBar: BvWebProgressBar?,
                url: String?
            ) {
                // A load that finishes while the device is offline still switches to the retry
                // view.
                if (!BLNetWorkInfoUtils.isNetworkConnected(this@WebActivity)) {
                    statusController.showRetryView()
                    return
                }
            }

            override fun onLoadError(errorCode: Int, failingUrl: String?) {
                statusController.showRetryView()
            }

        })
        // Index 0 places the web view beneath any other children of flWeb.
        binding.flWeb.apply { addView(webView, 0) }
    }

    override fun initData() {
        webView.setOnFileChooseListener { _, filePathCallback, fileChooserParams ->
            valueCallback = filePathCallback
            val acceptTypes = fileChooserParams.acceptTypes
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            if (acceptTypes != null && acceptTypes.isNotEmpty() && acceptTypes[0].isNotEmpty()) {
                i.type = fileChooserParams.acceptTypes[0]
            } else {
                i.type = "*/*"
            }
            startActivityForResult(Intent.createChooser(i, "文件选择"), FILE_CHOOSER_RESULT_CODE)
        }
        // The page is requested before the network check, so when offline the retry view covers an
        // attempted load.
        loadUrl()
        if (!BLNetWorkInfoUtils.isNetworkConnected(this@WebActivity)) {
            statusController.showRetryView()
            return
        }
    }

    override fun onResume() {
        super.onResume()
        // JavaScript is on only while the activity is in the foreground: it is enabled here and
        // disabled again in onStop.
        webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        webView.settings.javaScriptEnabled = false
    }

    /**
     * Every path answers valueCallback once. It passes the picked Uri only when the result is OK,
     * the request code matches and data carries a Uri; every other case passes null so the page's
     * request is released.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            valueCallback?.onReceiveValue(null)
            return
        } else {
            if (data.data == null) {
                valueCallback?.onReceiveValue(null)
                return
            }
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                valueCallback?.onReceiveValue(arrayOf(data.data!!))
            } else {
                valueCallback?.onReceiveValue(null)
            }
        } else {
            valueCallback?.onReceiveValue(null)
        }
    }

    /**
     * When the retry view is tapped while still offline, a toast is shown and the retry view
     * stays. Otherwise the page reloads and the normal view returns.
     */
    override fun p2vClickStatusView() {
        if (!BLNetWorkInfoUtils.isNetworkConnected(this@WebActivity)) {
            ToastUtils.show(BLStringUtils.getString(R.string.common_net_disconnection))
            statusController.showRetryView()
            return
        }
        loadUrl()
        statusController.showNormalView()
    }

    /**
     * Open so subclasses can change what is loaded; the default loads the url taken from the
     * intent.
     */
    open fun loadUrl() {
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (canGoBack && webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The web view is destroyed before the superclass teardown runs.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code that marks the chooser's result in onActivityResult.
         */
        const val FILE_CHOOSER_RESULT_CODE = 5520
    }
}
