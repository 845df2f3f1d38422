/*
 * Declares the MVP contract for the live spread screen. The view receives symbol lists, overview
 * data, error messages and live zmq updates. The presenter exposes the queries, row filtering,
 * title sizing and zmq subscription that the view triggers. The model supplies network queries and
 * the broker re-sort as Observables, plus the zmq stream, which a presenter turns into view
 * callbacks.
 */
package com.bv.official.home.spread

import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.api.bean.home.SpreadSymbolBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.zmq.ZmqSpreadHelper
import io.reactivex.rxjava3.core.Observable

interface LiveSpreadContract {

    /**
     * Callbacks receive already-unwrapped beans or a message string, so success and failure of
     * each query arrive through separate methods.
     */
    interface View : IBaseView {
        fun p2vShowSpreadSymbolSuccess(symbolList: List<SpreadSymbolBean>)
        fun p2vShowSpreadSymbolError(message: String)
        fun p2vShowSpreadOverviewSuccess(spreadOverview: SpreadOverviewBean)
        fun p2vShowSpreadOverviewError(message: String)
        fun p2vShowLiveSpread(spreadZmqBean: ZmqSpreadHelper.LiveSpreadZmqBean)
    }

    /**
     * Default arguments declared here apply to calls made through this interface, and
     * implementations cannot restate them. A call with no arguments therefore passes null broker
     * ids, a null symbol and sort 1.
     */
    interface Presenter : IBasePresenter {
        //获取总览点差数据
        fun v2pQuerySpreadOverview(
            brokerIds: Array<Long>? = null,
            symbolId: String? = null,
            sort: Int = 1
        )

        //获取点差品种列表
        fun v2pQuerySpreadSymbol()

        //过滤数据
        fun filterAccount(visibleItems: MutableList<Any>, accountId: Long): List<SpreadOverviewBean.Data>?

        //获取标题的最大宽度
        fun getTopTitleMaxWidth(topTitles: MutableList<String>): Int

        //获取标题
        fun getTopTitles(): List<String>

        //订阅zmq
        fun v2pSubSpreadZmq()

        //刷新数据
        fun v2pRefreshLiveSpreadBean(data: MutableList<Any>, itemAccount: SpreadOverviewBean.Data, symbolList: List<ZmqSpreadHelper.LiveSpreadZmqBean.LiveSpread>);
    }

    /**
     * The overview query repeats the same defaults as the presenter. LiveSpreadModel overrides it
     * without restating them, so the defaults still come from here.
     */
    interface Model : IBaseModel {
        //获取点差品种列表
        fun p2mQuerySpreadSymbol(): Observable<RxResponse<List<SpreadSymbolBean>>>

        //获取总览点差数据
        fun p2mQuerySpreadOverview(
            brokerIds: Array<Long>? = null,
            symbolId: String? = null,
            sort: Int = 1
        ): Observable<RxResponse<SpreadOverviewBean>>

        //按名称或均值排序
        fun p2mSortBrokersByNameOrAvg(
            overviewBean: SpreadOverviewBean,
            sort: Int,
            sortByBrokerNameOrAvg: Boolean
        ): Observable<SpreadOverviewBean>

        //订阅实时点差
        fun p2mSubLiveSpreadZmq(): Observable<ZmqSpreadHelper.LiveSpreadZmqBean>

        //获取头部标题的宽度
        fun p2mGetTopMaxTitleWidth(fontSizeSp: Float, topTitles: List<String>): Int
    }
}
