/*
 * Forwards the presenter's request parameters unchanged to the broker API and returns the paged
 * broker response as an Observable, without transforming or caching it.
 */
package com.bv.official.broker.main.list

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerListModel : BrokerListContract.Model {
    override fun p2mLoadBrokerList(requestParam: InquirePlatformWholeParams): Observable<RxResponse<RxPageBroker<BrokerListBean>>> =
        ApiManager.brokerApi.queryBrokerList(requestParam)
}
