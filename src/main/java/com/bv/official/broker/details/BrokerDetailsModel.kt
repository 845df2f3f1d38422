/*
 * Fills the model role of the broker details contract by passing each call straight to
 * ApiManager.brokerApi. Each Observable is returned as is, with no caching, mapping or scheduler
 * added here. Subscription, threading and error handling are left to the caller.
 */
package com.bv.official.broker.details

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerMenuSizeBean
import com.bv.official.business.api.param.broker.BrokerCollectionParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerDetailsModel : BrokerDetailsContract.Model {

    override fun p2mQueryBrokerDetails(brokerId: Long): Observable<RxResponse<BrokerDetailsBean>> {
        return ApiManager.brokerApi.queryBrokerDetails(brokerId)
    }

    override fun p2mQueryBrokerMenuContentSize(brokerId: Long): Observable<RxResponse<BrokerMenuSizeBean>> {
        return ApiManager.brokerApi.queryBrokerMenuSize(brokerId)
    }

    override fun p2mQueryBrokerComments(brokerName: String): Observable<RxResponse<RxPageNormal<BrokerCommentBean>>> {
        // sortType is fixed at 2, so callers of this model cannot pick another sort order.
        return ApiManager.brokerApi.queryBrokerComments(brokerName, sortType = 2)
    }

    override fun p2mUpdateUserCollectBrokerState(brokerId: Long, collect: Boolean): Observable<RxResponse<BrokerDetailsBean>> {
        // The broker id and collect flag are packed into BrokerCollectionParam in that order; a
        // true flag requests collecting and false requests the opposite.
        return ApiManager.brokerApi.updateUserCollectBrokerState(BrokerCollectionParam(brokerId, collect))
    }
}
