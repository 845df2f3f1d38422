/*
 * Sets the roles of the selector screen: the Model turns server data into lists of
 * SlideTipsContentBean, the Presenter picks which query to run and filters lists by keyword, and
 * the View gets the results.
 */
package com.bv.official.business.global.activity.selector

import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.ui.slideview.SlideTipsContentBean
import io.reactivex.rxjava3.core.Observable

interface SelectorContract {

    interface View : IBaseView {

        /**
         * Receives the list from whichever query the presenter's current data type chose.
         */
        fun p2vShowSelectBrokerSuccess(brokerListBean: List<SlideTipsContentBean>)

        /**
         * The presenter passes an empty string when the error has no message.
         */
        fun p2vShowSelectBrokerError(errMsg: String)

        fun vShowSearchResult(hasResult: Boolean)

    }

    interface Model : IBaseModel {

        fun p2mQuerySpreadBroker(): Observable<List<SlideTipsContentBean>>

        /**
         * The presenter calls this with BROKERS_TYPE_NO_SCAM or BROKERS_TYPE_ALL.
         */
        fun p2mQuerySpreadAllBroker(type: Int): Observable<List<SlideTipsContentBean>>

        fun p2mQueryCountry(): Observable<List<SlideTipsContentBean>>

    }

    /**
     * v2pUpdateDataType decides which Model query v2pQuerySpreadBroker runs, so it is called
     * before the query.
     */
    interface Presenter : IBasePresenter {

        /**
         * UPDATE DATA
         */
        fun v2pUpdateDataType(dataType: Int)

        /**
         * QUERY
         */
        fun v2pQuerySpreadBroker()

        /**
         * KEYWORD FILTER
         */
        fun v2pFilterKeyword(
            brokerList: List<SlideTipsContentBean>,
            keyword: String
        ): List<SlideTipsContentBean>
    }
}
