/*
 * Implements the news detail model by passing each request straight to ApiManager.homeApi. It adds
 * no threading, mapping or error handling, so the caller must subscribe, pick schedulers and
 * unwrap the result.
 */
package com.bv.official.home.news

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.bean.home.HomeNewsDetailsBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

internal class NewsDetailsModel : NewsDetailsContract.Model {

    override fun p2mGetNewsDetails(newsId: String): Observable<RxResponse<HomeNewsDetailsBean>> {
        return ApiManager.homeApi.findNewsDetailByNewsId(newsId)
    }

    override fun p2mGetNewsRelatedList(newsId: String, typeId: String): Observable<RxResponse<RxPageNormal<BrokerNewsBean>>> {
        // Both ids are forwarded in the same order they are received.
        return ApiManager.homeApi.findRelateNewsList(newsId, typeId)
    }
}
