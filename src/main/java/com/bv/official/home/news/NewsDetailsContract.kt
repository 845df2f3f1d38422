/*
 * Declares the news detail screen's contract as three nested interfaces: Presenter takes a news id
 * (and a type id for related items), Model returns RxJava Observables wrapped in RxResponse, and
 * View receives plain beans or lists. The types differ between Model and View, so the layer
 * between them must unwrap each response before calling View.
 */
package com.bv.official.home.news

import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.bean.home.HomeNewsDetailsBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

interface NewsDetailsContract {

    interface View : IBaseView, OnAnalysisListener {
        fun p2vShowNewsDetails(bean: HomeNewsDetailsBean, isContentSameWidthCache: Boolean)

        /**
         * The message is nullable, so the view must handle a failure that has no text.
         */
        fun p2vShowNewsDetailsFail(message: String?)

        fun p2vShowNewsRelatedList(list: List<BrokerNewsBean>)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetNewsDetails(newsId: String)

        fun v2pGetNewsRelatedList(newsId: String, typeId: String)
    }

    interface Model : IBaseModel {
        fun p2mGetNewsDetails(newsId: String): Observable<RxResponse<HomeNewsDetailsBean>>

        /**
         * Returns a paged RxPageNormal wrapper, while p2vShowNewsRelatedList takes a flat List, so
         * the page has to be flattened before it reaches the view.
         */
        fun p2mGetNewsRelatedList(newsId: String, typeId: String): Observable<RxResponse<RxPageNormal<BrokerNewsBean>>>
    }
}
