/*
 * Wraps a pull-to-refresh layout, a RecyclerView driven by a binder adapter and a state view into
 * one paged list widget. The refresh and load-more listeners keep the shared page counter `index`;
 * callers fetch that page and hand the result to `setList` or `addData`. Those methods fill the
 * adapter and then close any running refresh or load-more animation. They also switch the state
 * view between content, empty and retry according to whether the adapter holds items. Load-more is
 * switched off once a page comes back shorter than `mSize`, and back on by a refresh or `setList`
 * when `lastingCloseLoadMore` is true.
 */
package com.bv.official.ui.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewListBinderBinding
import com.bv.official.ui.databinding.UiViewStatusErrorBinding
import com.bv.official.ui.databinding.UiViewStatusTipBinding
import com.bv.official.ui.stateview.StateViewImpl
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.github.nukc.stateview.StateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.galvenia.common.utils.BLResUtils

class RefreshRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: UiViewListBinderBinding =
        UiViewListBinderBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * One-based page number: a refresh resets it to 1 and a load-more adds 1 before the caller's
     * callback runs, so the callback can read the page to request.
     */
    var index = 1
    var mSize: Int = 20
    var onRetryListener: () -> Unit = {}

    /**
     * The setter passes the new value straight to the refresh layout's load-more switch. While it
     * is true, refresh and `setList` turn load-more back on after a short page has turned it off.
     */
    var lastingCloseLoadMore: Boolean = false
        set(value) {
            field = value
            binding.refreshLayout.setEnableLoadMore(value)
        }

    val adapter = BaseBinderAdapter()
    val recyclerView: RecyclerView = binding.rvData
    /**
     * The setter reapplies the new manager to the RecyclerView, so a replacement takes effect
     * right away.
     */
    var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        set(value) {
            field = value
            binding.rvData.layoutManager = value
        }

    var mEnableRefresh = true
        set(value) {
            field = value

            binding.refreshLayout.setEnableRefresh(value)
        }

    var mEnableLoadMore = true
        set(value) {
            field = value

            binding.refreshLayout.setEnableLoadMore(value)
        }

    init {
        addView(binding.root)
        binding.rvData.overScrollMode = OVER_SCROLL_NEVER
        binding.rvData.layoutManager = layoutManager
        binding.rvData.adapter = adapter
        binding.refreshLayout.setEnableOverScrollDrag(true)

        // The listener is attached only to the retry layout when it inflates. Tapping its
        // `tv_operate` button shows the loading state, then calls `onRetryListener` after 200 ms.
        binding.stateView.let { stateView ->
            stateView.setOnInflateListener(object : StateView.OnInflateListener {
                override fun onInflate(layoutResource: Int, view: View) {
                    if (layoutResource == stateView.retryResource) {
                        val retryButton = view.findViewById<View>(R.id.tv_operate) ?: return
                        retryButton.setOnClickListener {
                            stateView.showLoading()
                            it.postDelayed({ onRetryListener() }, 200)
                        }
                    }
                }
            })
        }
    }

    fun loadMoreEnd() {
    }

    /**
     * Sends both refresh and load-more to one callback; the caller can tell them apart by `index`,
     * which is 1 only after a refresh.
     */
    fun setDateListener(
        onRefreshModeListener: (RefreshLayout) -> Unit = {},
    ) {
        binding.refreshLayout.setOnRefreshListener {
            if (lastingCloseLoadMore) {
                mEnableLoadMore = true
            }
            index = 1
            onRefreshModeListener(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            index++
            onRefreshModeListener(it)
        }
    }

    /**
     * Same page bookkeeping as the single-callback form, but refresh and load-more each get their
     * own callback.
     */
    fun setDateListener(
        onRefreshListener: (RefreshLayout) -> Unit = {},
        onLoadMoreListener: (RefreshLayout) -> Unit = {}
    ) {
        binding.refreshLayout.setOnRefreshListener {
            if (lastingCloseLoadMore) {
                mEnableLoadMore = true
            }
            index = 1
            onRefreshListener(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            index++
            onLoadMoreListener(it)
        }
    }

    /**
     * Replaces the whole list, then picks the empty or content state from the new adapter
     * contents. For example, an empty or null list shows the empty view with `emptyText`.
     */
    fun setList(list: Collection<Any>?, emptyText: String? = null) {
        if (lastingCloseLoadMore) {
            mEnableLoadMore = true
        }

        adapter.setList(list)
        showState(emptyText)
    }

    fun addData(position: Int, data: Any) {
        adapter.addData(position, data)
        showState()
    }

    /**
     * A null item goes to `showEmpty`, which still shows content when the adapter already holds
     * rows.
     */
    fun addData(data: Any?) {
        if (data == null) {
            showEmpty()
        } else {
            adapter.addData(data)
            showState()
        }
    }

    fun addData(position: Int, newData: Collection<Any>) {
        adapter.addData(position, newData)
        showState()
    }

    /**
     * With mSize 20, a page of 12 items is added and load-more is switched off. An empty page
     * switches it off too and shows the empty view, but only if nothing was loaded earlier.
     */
    fun addData(newData: Collection<Any>?, emptyText: String? = null) {
        // A page shorter than mSize means there is nothing more to load
        if (mEnableLoadMore && (newData.isNullOrEmpty() || newData.size < mSize)) {
            mEnableLoadMore = false
        }

        if (newData.isNullOrEmpty()) {
            showEmpty(emptyText)
        } else {
            adapter.addData(newData)
            showState(emptyText)
        }
    }

    /**
     * Ends both animations, since this runs after either a refresh or a load-more, then decides
     * the state from the adapter's full data.
     */
    private fun showState(emptyText: String? = null) {
        binding.refreshLayout.finishRefresh(true)
        binding.refreshLayout.finishLoadMore(true)

        if (adapter.data.isEmpty()) {
            showEmpty(emptyText)
        } else {
            showContent()
        }
    }

    /**
     * The reified form takes the item class from `T`, so callers need not pass `T::class.java`.
     */
    inline fun <reified T : Any> addItemBinder(
        baseItemBinder: BaseItemBinder<T, *>,
        callback: DiffUtil.ItemCallback<T>? = null
    ): BaseBinderAdapter {
        return adapter.addItemBinder(T::class.java, baseItemBinder, callback)
    }

    /**
     * Returns null when the adapter already has items, because the content stays visible.
     * Otherwise it returns the inflated empty view with the given message or the default no-data
     * text.
     */
    fun showEmpty(msg: String? = null, imgResId: Int? = null): View? {
        binding.refreshLayout.finishRefresh(true)// 关闭刷新
        binding.refreshLayout.finishLoadMore(true)
        if (adapter.data.isNotEmpty()) {
            binding.stateView.showContent()
            return null
        }
        val view = binding.stateView.showEmpty()
        val viewBinding = UiViewStatusTipBinding.bind(view)
        viewBinding.tvHint.text = msg ?: BLResUtils.getString(R.string.ui_status_no_data)
        return view
    }

    /**
     * Shows the error layout whatever the adapter holds, and fills the message, button text and
     * image, falling back to defaults for each null argument.
     */
    fun showRetryView(
        msg: String? = null,
        btText: String? = null,
        imgResId: Int? = null
    ): View? {
        binding.refreshLayout.finishRefresh(true)// 关闭刷新
        binding.refreshLayout.finishLoadMore(true)

        val view = binding.stateView.showRetry()
        val viewBinding = UiViewStatusErrorBinding.bind(view)

        viewBinding.tvHint.text = msg ?: StateViewImpl.defaultNetErrorMsg
        viewBinding.tvOperate.text = btText ?: BLResUtils.getString(R.string.common_net_refresh)
        viewBinding.ivStatus.setImageResource(imgResId ?: R.drawable.ui_pic_status_empty_normal)
        return view
    }

    fun showContent() {
        binding.refreshLayout.finishRefresh(true)// 关闭刷新
        binding.refreshLayout.finishLoadMore(true)
        binding.stateView.showContent()
    }

    /**
     * Registers a binder for an explicit class. It is callable from Java, where the reified
     * overload cannot be used.
     */
    @JvmOverloads
    fun <T : Any> addItemBinder(
        clazz: Class<out T>,
        baseItemBinder: BaseItemBinder<T, *>,
        callback: DiffUtil.ItemCallback<T>? = null
    ): BaseBinderAdapter {
        return adapter.addItemBinder(clazz, baseItemBinder, callback)
    }
}
