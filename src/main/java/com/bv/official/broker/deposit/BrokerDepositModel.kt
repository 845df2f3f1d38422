/*
 * Forwards the broker cash query to ApiManager.brokerApi and returns its Observable unchanged;
 * subscribing, threading and error handling are left to the caller.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

/**
 *<Broker> MVP.Model
 */
class BrokerDepositModel : BrokerDepositContract.Model {

    override fun p2mQueryBrokerCash(brokerId: Long): Observable<RxResponse<BrokerCashBean>> {
        return ApiManager.brokerApi.queryBrokerCash(brokerId)
    }


}
