/*
 * Fetches the broker list for the scam screen by forwarding the request parameters to the broker
 * API. Caching and error handling are left to the presenter.
 */
package com.bv.official.broker.scam

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class ScamModel : ScamContract.Model {
    /**
     * Returns the API Observable directly.
     */
    override fun p2mLoadBrokerList(requestParam: InquirePlatformWholeParams): Observable<RxResponse<RxPageBroker<BrokerListBean>>> {
        return ApiManager.brokerApi.queryBrokerList(requestParam)
    }
}
