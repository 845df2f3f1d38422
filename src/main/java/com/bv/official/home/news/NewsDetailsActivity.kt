/*
 * Shows one news article by id. It borrows a web view from WebViewPool to render the article body,
 * and fills the header, keyword tags, related-article list and comment area around it. The
 * presenter is asked for details when it is created and again on retry. Its callbacks
 * p2vShowNewsDetails, p2vShowNewsRelatedList and p2vShowNewsDetailsFail switch the status views.
 * The RxEvent tags registered in initView bring comment-count updates, image previews and link
 * opening back here. The web view arrives asynchronously, so webView stays null until the lend
 * subscription fires, and every use of it goes through a null-safe call.
 */
package com.bv.official.home.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updatePadding
import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.bean.home.HomeNewsDetailsBean
import com.bv.official.business.binder.CommonNewsBinder
import com.bv.official.business.comment.CommentFragment
import com.bv.official.business.comment.add.CommentAddDialog
import com.bv.official.business.config.common.CommentType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.global.activity.web.CustomizeWebActivity
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.business.helper.common.WebViewPool
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.web.BvWebView
import com.bv.official.business.web.ImageClickBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.common.utils.LazyUtils
import com.bv.official.home.databinding.HomeActivityNewsBinding
import com.bv.official.ui.utils.ImagePreviewUtils
import com.bv.official.ui.utils.openUrl
import com.bv.official.ui.webview.listener.OnWebTimeoutListener
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import io.reactivex.rxjava3.disposables.Disposable
import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(key = "HOME_NEWS_DETAILS_ACTIVITY", type = 0)
class NewsDetailsActivity : CustomizeWebActivity<NewsDetailsContract.View, NewsDetailsPresenter>(), NewsDetailsContract.View {

    companion object {

        /**
         * Opens another details screen through NavHelper. Tapping a related article uses this, so
         * a new details screen is stacked on top of the current one.
         */
        fun openSelf(newsId: Long) {
            NavHelper.jumpNewsDetailsActivity(newsId)
        }
    }

    /**
     * Article id read from the "KEY_LONG" extra, 0 when the extra is missing. The presenter and
     * analytics get it as a string, the comment parts as a Long.
     */
    private var targetId: Long = 0

    /**
     * Null until the pool subscription in initView delivers a view, and null again after
     * clearWebView.
     */
    private var webView: BvWebView? = null

    private val newsBinder = CommonNewsBinder()
    private val baseBinderAdapter = BaseBinderAdapter()

    lateinit var binding: HomeActivityNewsBinding

    /**
     * Subscription to WebViewPool.lend. It is disposed in clearWebView, so a lend callback cannot
     * run after the activity is destroyed.
     */
    var dispose: Disposable? = null

    override fun createPresenter(): NewsDetailsPresenter {
        return NewsDetailsPresenter()
    }

    override fun createContentView(): View {
        binding = HomeActivityNewsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        targetId = intent.getLongExtra("KEY_LONG", 0)
    }

    /**
     * clearWebView disposes the subscription and repays the view before super.onDestroy. The
     * container is then emptied, which detaches the pooled view from this activity's layout.
     */
    override fun onDestroy() {
        clearWebView()
        super.onDestroy()
        binding.bvWeb.removeAllViews()
    }

    override fun initView() {
        // The container is emptied before each addView so that only one web view is attached. A
        // page timeout switches the status area to the retry view.
        dispose = WebViewPool.lend().subscribe {
            webView = it
            binding.bvWeb.removeAllViews()
            binding.bvWeb.addView(it)
            it.setOnWebTimeoutListener(object: OnWebTimeoutListener {
                override fun onTimeout() {
                    statusController.showRetryView()
                }
            })
        }
        val statusBarHeight = BLScreenInfoUtils.getStatusBarHeight(this)
        binding.clToolbar.updatePadding(top = statusBarHeight)
        // Content starts below the status bar plus a 44dp toolbar. For example, a 72px status bar
        // at density 3 gives 72 + 132 = 204px top padding.
        binding.llContent.updatePadding(top = statusBarHeight + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44f))
        binding.tvToolbar.text = title
        // The toolbar's height is known only after layout, so the status offset is set on its
        // first pre-draw.
        OneShotPreDrawListener.add(binding.toolbar) {
            statusController.setTopOffset(binding.toolbar.height)
        }
        statusController.showLoadingView()
        // Only BrokerNewsBean items have a binder, which matches the type delivered by
        // p2vShowNewsRelatedList.
        baseBinderAdapter.addItemBinder(BrokerNewsBean::class.java, newsBinder, null)
        binding.rvArticles.adapter = baseBinderAdapter
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS")
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS")
        addReceiveEventTag("EVENT_NEWS_DETAILS")
        addReceiveEventTag("EVENT_NEWS_DETAILS_URL")

    }

    override fun p2vClickStatusView() {
        super.p2vClickStatusView()
        // Retry repeats the same details request that onPresenterCreated makes.
        presenter.v2pGetNewsDetails(targetId.toString())
    }

    override fun onCreateAnalysisExtra() = AnalysisExtra(2, targetId.toString())

    override fun initData() {
        // Comment list for this article, shown in flComment, which p2vShowNewsDetails makes
        // visible later.
        LazyUtils.loadRootFragment(this, binding.flComment.id, CommentFragment.newInstance(targetId, CommentType.TYPE_NEWS, true, false))
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The video listener is attached only if the pool has already delivered a web view when
        // initListener runs. Inside apply, visibility refers to the web view.
        webView?.apply {
            setOnClickVideoListener(object : BvWebView.OnClickVideoListener {
                override fun onShowVideo(view: View) {
                    visibility = View.GONE
                    binding.flWebVideo.visibility = View.VISIBLE
                    binding.flWebVideo.addView(view)
                    // The tag remembers the full-screen video view so onHideVideo can remove
                    // exactly that view.
                    binding.flWebVideo.tag = view
                }

                override fun onHideVideo() {
                    visibility = View.VISIBLE
                    binding.flWebVideo.visibility = View.GONE
                    val tagView = binding.flWebVideo.tag as View
                    binding.flWebVideo.removeView(tagView)
                }
            })
        }
        binding.ivShare.setOnClickListener {
            // Title and share address come from the last p2vShowNewsDetails call. Before that
            // call, both are empty strings.
            ShareHelper.shareWeb("$newsTitle : $h5ShareUrl")
        }
        newsBinder.setOnItemChildClickListener { _, newsBean, _, _ ->
            openSelf((newsBean as BrokerNewsBean).id)
        }
        // The app bar is collapsed before the add-comment dialog opens.
        binding.cbText.onAddCommentClickListener = {
            binding.appBar.setExpanded(false, true)
            CommentAddDialog.show(this, targetId, CommentType.TYPE_NEWS)
        }
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS", "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS" -> {
                // Each successful level-1 or level-2 comment post raises the displayed count by
                // one.
                binding.cbText.addReviewCount()
            }

            "EVENT_NEWS_DETAILS" -> {
                val imageClickBean = rxEvent.dataSerializable as ImageClickBean
                // runOnUiThread makes sure the preview opens on the main thread, whatever thread
                // delivered the event.
                runOnUiThread {
                    ImagePreviewUtils.showPreview(this, imageClickBean.imgs, imageClickBean.imgIndex)
                }
            }

            "EVENT_NEWS_DETAILS_URL" -> {
                (rxEvent.dataSerializable as String).openUrl()
            }
        }

    }

    override fun onPresenterCreated() {
        presenter.v2pGetNewsDetails(targetId.toString())
    }

    private var h5ShareUrl: String = ""
    private var newsTitle: String = ""
    private var content: String = ""

    /**
     * When isContentSameWidthCache is true, the body is not pushed to the page again and content
     * keeps its earlier value. Keyword tags are limited to one row, and null or empty names are
     * skipped.
     */
    override fun p2vShowNewsDetails(bean: HomeNewsDetailsBean, isContentSameWidthCache: Boolean) {
        statusController.showNormalView()
        binding.tvToolbar.text = bean.typeName
        newsTitle = bean.title?:""
        h5ShareUrl = bean.h5ShareAddr?:""
        binding.cbText.initComment(targetId, CommentType.TYPE_NEWS, bean.reviewCount)
        binding.tvTitle.text = bean.title
        binding.tvUserTime.text = "${bean.categoryContent} · ${bean.publishTime?.let { DataFormatUtils.formatMillByNow(it) }}"
        if (!isContentSameWidthCache) {
            content = bean.content ?: ""
            // Hand the article body to the page script as JSON
            webView?.loadUrl("javascript:pareData(${BLJsonUtils.toJson(mapOf("content" to content))})")
        }
        binding.llTab.setMaxRows(1)
        bean.keywords?.forEach { keywordBean ->
            if (!keywordBean.name.isNullOrEmpty()) {
                binding.llTab.addView(createTabText(keywordBean.name ?: ""))
            }
        }
        webView?.startMonitor()

        // Posted on the web view's handler, so the related-article and comment sections appear 500
        // ms later, and only if a web view is set at this point.
        webView?.postDelayed({
            binding.llRelateInfo.visibility = View.VISIBLE
            binding.flComment.visibility = View.VISIBLE
        },500)
    }

    override fun p2vShowNewsRelatedList(list: List<BrokerNewsBean>) {
        baseBinderAdapter.setList(list)
    }

    override fun p2vShowNewsDetailsFail(message: String?) {
        statusController.showRetryView()
    }

    /**
     * Gives the base class the currently borrowed view. It is null before the lend completes and
     * after destroy.
     */
    override val bvWebView: BvWebView? get() = webView

    /**
     * Builds a keyword chip with 8dp horizontal and 4dp vertical padding and an 8dp bottom and end
     * margin, so chips are spaced apart in llTab.
     */
    private fun createTabText(text: String): AppCompatTextView {
        return AppCompatTextView(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    bottomMargin = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                    marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                }
            setTextColor(getColor(R.color.ui_text_c1))
            setText(text)
            setBackgroundColor(getColor(R.color.ui_system_divider_light))
            setPadding(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
            )
        }
    }

    /**
     * The subscription is disposed before the view is repaid, so a pending lend callback cannot
     * set webView again after it is cleared here.
     */
    private fun clearWebView() {
        dispose?.dispose()
        WebViewPool.repay(webView)
        webView = null
    }

}
