/*
 * Drives a live-spread screen by fetching a symbol list and a spread overview through the model
 * and handing results, toasts and errors to the view. Each network response is handled the same
 * way: subCode "000014" sends the user to login and clears user info, one specific success subCode
 * has its bodyMessage parsed with Gson, and any other subCode goes to the view's error callback.
 * The last overview loaded from the network is cached. Later calls with an up or down sort reorder
 * that cache locally instead of requesting again. Live prices arrive from a ZMQ subscription and
 * are merged into overview rows one row at a time, which also recolors each price by its trend.
 */
package com.bv.official.home.spread

import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.api.bean.home.SpreadSymbolBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.home.SpreadSort
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.zmq.ZmqSpreadHelper.LiveSpreadZmqBean
import com.bv.official.business.zmq.ZmqSpreadHelper.LiveSpreadZmqBean.LiveSpread
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.home.R
import com.bv.official.ui.utils.trend
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class LiveSpreadPresenter : ImplBasePresenter<LiveSpreadContract.View>(),
    LiveSpreadContract.Presenter {
    private val model = LiveSpreadModel()

    /**
     * Holds the last overview loaded from the network, after rows missing buy, sell or spread have
     * been removed; while it has rows, up/down sort requests never reach the network.
     */
    private var overviewBean: SpreadOverviewBean? = null
    /**
     * Read each time the cached overview is reordered locally, so a change takes effect on the
     * next sort call.
     */
    var sortByBrokerName = true

    override fun v2pQuerySpreadSymbol() {
        model.p2mQuerySpreadSymbol()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribeWith(object : BaseSubscriber<RxResponse<List<SpreadSymbolBean>>>() {
                override fun onSuccess(t: RxResponse<List<SpreadSymbolBean>>) {
                    view.p2vHideLoading()
                    // On this subCode loading is hidden, the login screen is opened and user info
                    // is cleared; no success or error callback reaches the view.
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else if (t.subCode == "C404500") {
                        // A null body is treated as blank, so it falls through to the "[]" default
                        // below.
                        val bodyMessage = t.bodyMessage ?: ""
                        //空内容或 "null" 按空列表解析
                        val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "[]" else bodyMessage
                        // The token supplies the generic List type Gson needs at runtime; the "[]"
                        // fallback gives the view an empty list for a blank or "null" body instead
                        // of a null result.
                        view.p2vShowSpreadSymbolSuccess(
                            BvGsonParse.GSON.fromJson<MutableList<SpreadSymbolBean>>(json, SpreadSymbolTypeToken().type)
                        )
                    } else {
                        // Every other subCode counts as a failure and forwards the response
                        // message unchanged.
                        view.p2vShowSpreadSymbolError(t.message)
                    }
                }

                // Transport or Rx failures both toast the message and set the error state, with an
                // empty string when the message is null.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    view.p2vShowSpreadSymbolError(e.message ?: "")
                }
            })
    }

    override fun v2pQuerySpreadOverview(brokerIds: Array<Long>?, symbolId: String?, sort: Int) {
        // && binds tighter than ||, so the network is used when the cache has no rows or the sort
        // is neither SORT_DOWN nor SORT_UP; e.g. 5 cached rows with SORT_UP take the local branch,
        // while an empty cache always fetches.
        if (overviewBean?.dataList.isNullOrEmpty() || sort != SpreadSort.SORT_DOWN && sort != SpreadSort.SORT_UP) {
            model.p2mQuerySpreadOverview(brokerIds, symbolId, sort)
                .compose(bindTransformer())
                .to(bindLifecycle())
                .subscribeWith(object : BaseSubscriber<RxResponse<SpreadOverviewBean>>() {
                    override fun onSuccess(t: RxResponse<SpreadOverviewBean>) {
                        view.p2vHideLoading()
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (t.subCode == "C404600") {
                            val bodyMessage = t.bodyMessage ?: ""
                            //空内容或 "null" 按空对象解析
                            val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "{}" else bodyMessage
                            val bean = BvGsonParse.GSON.fromJson<SpreadOverviewBean>(json, SpreadOverviewTypeToken().type)
                            // Keeps only rows whose buy, sell and spread are all non-null, in
                            // their original order; a null dataList from the "{}" fallback becomes
                            // an empty list, so the cached bean's dataList is never null.
                            val dataList = mutableListOf<SpreadOverviewBean.Data>()
                            bean.dataList?.forEach {
                                if (it.buy != null && it.sell != null && it.spread != null) {
                                    dataList.add(it)
                                }
                            }
                            bean.dataList = dataList
                            view.p2vShowSpreadOverviewSuccess(bean)
                            // Cached only after the view is notified; a filtered list that ends up
                            // empty keeps the next call on the network path.
                            overviewBean = bean
                        } else {
                            view.p2vShowSpreadOverviewError(t.message)
                        }
                    }

                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                        view.p2vShowSpreadOverviewError(e.message ?: "")
                    }
                })
        } else {
            // Reorders the cached bean by sort and sortByBrokerName without a request; the result
            // is shown just as a fresh load would be.
            model.p2mSortBrokersByNameOrAvg(overviewBean ?: return, sort, sortByBrokerName)
                .compose(bindTransformer())
                .to(bindLifecycle())
                .subscribeWith(object : BaseSubscriber<SpreadOverviewBean>() {
                    override fun onSuccess(t: SpreadOverviewBean) {
                        view.p2vHideLoading()
                        val response: Any = t
                        if (response is RxResponse<*> && response.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        view.p2vHideLoading()
                        view.p2vShowSpreadOverviewSuccess(t)
                    }

                    // Unlike the network branch, a failure here only toasts and leaves the view's
                    // error state untouched.
                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                    }
                })
        }
    }

    override fun v2pSubSpreadZmq() {

        // Each pushed LiveSpreadZmqBean is passed whole to the view, which is then expected to
        // merge it row by row through v2pRefreshLiveSpreadBean.
        model.p2mSubLiveSpreadZmq()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribeWith(object : BaseSubscriber<LiveSpreadZmqBean>() {
                override fun onSuccess(t: LiveSpreadZmqBean) {
                    view.p2vHideLoading()
                    val response: Any = t
                    if (response is RxResponse<*> && response.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    view.p2vShowLiveSpread(t)
                }

                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }
            })
    }

    /**
     * Column titles in fixed display order: ask, bid, spread, average daily spread, swap long and
     * swap short.
     */
    override fun getTopTitles(): MutableList<String> {
        return arrayListOf(
            BLStringUtils.getString(R.string.home_live_spread_tab_ask),
            BLStringUtils.getString(R.string.home_live_spread_tab_bid),
            BLStringUtils.getString(R.string.home_live_spread_tab_spread),
            BLStringUtils.getString(R.string.home_live_spread_tab_avg_daily_aspread),
            BLStringUtils.getString(R.string.home_live_spread_tab_swap_long),
            BLStringUtils.getString(R.string.home_live_spread_tab_swap_short),
        )
    }

    override fun getTopTitleMaxWidth(topTitles: MutableList<String>): Int {
        // Delegates measuring to the model, passing 16f as the text size used to find the widest
        // title.
        return model.p2mGetTopMaxTitleWidth(16f, topTitles)
    }

    /**
     * Updates one overview row in place from the live list. If no live entry has the row's
     * symbolId, the row is left unchanged.
     */
    override fun v2pRefreshLiveSpreadBean(
        data: MutableList<Any>,
        itemAccount: SpreadOverviewBean.Data,
        symbolList: List<LiveSpread>
    ) {
        val symbolId = itemAccount.symbolId
        var oldSell = itemAccount.sell
        var oldBuy = itemAccount.buy
        var oldSpread = itemAccount.spread
        val liveSpreadBean = hasItemSymbol(symbolList, symbolId) ?: return
        val sell = liveSpreadBean.sell
        val buy = liveSpreadBean.buy
        val spread = liveSpreadBean.spread
        // Trends must be computed before the row is overwritten, because each compares the new
        // live value against the row's previous value.
        val sellTrendType = sell.trend(oldSell)
        val buyTrendType = buy.trend(oldBuy)
        val spreadTrendType = spread.trend(oldSpread)
        oldSell = sell
        oldBuy = buy
        oldSpread = spread
        itemAccount.sell = oldSell
        itemAccount.buy = oldBuy
        itemAccount.spread = oldSpread
        //设置颜色
        itemAccount.sellTrendColor = getTrendColor(sellTrendType, itemAccount.sellTrendColor)
        itemAccount.buyTrendColor = getTrendColor(buyTrendType, itemAccount.buyTrendColor)
        itemAccount.spreadTrendColor = getTrendColor(spreadTrendType, itemAccount.spreadTrendColor)
    }

    /**
     * Linear scan that returns the first entry with a matching symbolId, so if symbols repeat the
     * earlier one wins; it returns null when nothing matches.
     */
    private fun hasItemSymbol(
        visibleItems: List<LiveSpread>,
        symbolId: Long
    ): LiveSpread? {
        visibleItems.forEach {
            if (it.symbolId == symbolId) return it
        }
        return null
    }

    /**
     * Picks the overview rows belonging to accountId out of a mixed adapter list, skipping any
     * item that is not a Data row and keeping their order; it returns an empty list when none
     * match.
     */
    override fun filterAccount(
        visibleItems: MutableList<Any>,
        accountId: Long
    ): List<SpreadOverviewBean.Data> {
        val accountDataList = mutableListOf<SpreadOverviewBean.Data>()
        visibleItems.forEach {
            if (it is SpreadOverviewBean.Data && it.accountId == accountId) {
                accountDataList.add(it)
            }
        }
        return accountDataList
    }

    /**
     * A trend of 1111 gives green and -1111 gives red. Any other value returns oldColor, so the
     * cell keeps the color from its last change.
     */
    private fun getTrendColor(trendType: Int, oldColor: Int): Int {
        var newColor: Int = oldColor
        when (trendType) {
            //升序 绿
            1111 -> newColor = BLResUtils.getColor(R.color.ui_color_00d476)
            //降序 红
            -1111 -> newColor = BLResUtils.getColor(R.color.ui_color_f55c5c)
        }
        return newColor
    }
}
