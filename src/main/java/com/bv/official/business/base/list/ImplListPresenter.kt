package com.bv.official.business.base.list

import com.bv.official.business.base.IBaseView
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.exception.RxException

/**
 * 分页列表 Presenter：current 为当前请求页（从 1 开始），子类在 loadData 中按 current 请求，
 * 结果交给 dealSuccessData / dealErrorData 统一分发到刷新、加载更多、空页与错误
 */
abstract class ImplListPresenter<T, V : IBaseView> : ImplBasePresenter<V>(), ListDataView<T> {

    /** The page the next request asks for; a subclass reads it to build the request, which fixes that request's page. */
    var current = 1
        get() {
            // Any read counts as sending that page, so reading current outside building a request
            // changes how the next reply is handled.
            sentPage = field
            return field
        }

    /** The page of the request last sent: its reply refreshes (page 1) or appends, decided when it was sent, not on arrival. */
    private var sentPage = 1

    abstract fun loadData(isNeedCache: Boolean)

    abstract fun p2vFinishLoadingUi()

    abstract fun p2vLoadMoreEmpty()

    abstract fun p2vLoadMoreFail()

    open fun p2vRefreshEmpty() {
        requireView.p2vGetStatusController().showEmptyView()
    }

    open fun p2vRefreshError(message: String?) {
        requireView.p2vGetStatusController().showRetryView()
    }

    open fun v2pRefresh() {
        current = 1
        loadData(false)
    }

    open fun v2pLoadMore() {
        loadData(false)
    }

    /**
     * @param isCache 缓存数据只展示，不推进页码
     */
    fun dealSuccessData(dataList: List<T>?, isCache: Boolean = false) {
        val list = dataList?.toMutableList() ?: mutableListOf()
        // Decided by the page sent: a reply to page 1 replaces the list even if a load-more was
        // started meanwhile.
        val refresh = sentPage == 1
        if (refresh) {
            if (list.isEmpty()) {
                // An empty cache shows nothing and leaves the network reply to decide.
                if (!isCache) {
                    p2vShowList(true, list) // the old rows go with the empty view
                    p2vRefreshEmpty()
                }
            } else {
                p2vShowList(true, list)
            }
        } else if (list.isEmpty()) {
            if (!isCache) p2vLoadMoreEmpty()
        } else {
            p2vShowList(false, list)
        }
        if (!isCache) {
            // Example: page 2 with rows sets current to 3; an empty page 2 leaves current
            // unchanged, so the next load-more asks for it again.
            if (list.isNotEmpty()) current = sentPage + 1
            p2vFinishLoadingUi()
        }
    }

    /**
     * @param hasCache 刷新失败但已展示缓存时不显示错误页
     */
    fun dealErrorData(e: RxException? = null, hasCache: Boolean = false) {
        if (sentPage == 1) {
            // With cached rows on screen, a failed refresh keeps them and shows no error page.
            if (!hasCache) p2vRefreshError(e?.message)
        } else {
            p2vLoadMoreFail()
        }
        p2vFinishLoadingUi()
    }
}
