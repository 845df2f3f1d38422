/*
 * Model side of the broker-account contract. It holds no state, passes the broker id straight to
 * ApiManager.brokerApi.queryBrokerAccount and returns that Observable unchanged.
 */
package com.bv.official.broker.account

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerAccountModel : BrokerAccountContract.Model {

    override fun p2mQueryBrokerAccount(brokerId: Long): Observable<RxResponse<List<BrokerAccountBean>>> {
        return ApiManager.brokerApi.queryBrokerAccount(brokerId)
    }

}
