/*
 * Supplies the model side of the broker service contract by passing the broker id straight to
 * brokerApi and returning its Observable without mapping or caching.
 */
package com.bv.official.broker.service

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerServiceModel : BrokerServiceContract.Model {
    override fun p2mQueryBrokerService(brokerId: Long): Observable<RxResponse<BrokerServiceBean>> {
        return ApiManager.brokerApi.queryBrokerService(brokerId)
    }
}
