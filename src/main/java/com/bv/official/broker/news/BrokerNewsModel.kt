/*
 * Fetches one page of a broker's related news from the broker API.
 */
package com.bv.official.broker.news

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerNewsModel:BrokerNewsContract.Model {
    override fun p2mGetBrokerNewsList(
        brokerId: String,
        index: Int
    ): Observable<RxResponse<MutableList<BrokerNewsBean>>> {
        // Page size is fixed at 20, and the index is passed through unchanged.
        return ApiManager.brokerApi.relatedNews(brokerId,index,20) as Observable<RxResponse<MutableList<BrokerNewsBean>>>
    }
}
