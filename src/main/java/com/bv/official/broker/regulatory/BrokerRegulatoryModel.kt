/*
 * Passes both ids to the broker API client and returns its Observable unchanged, so subscribing
 * and handling errors fall to whoever uses the model.
 */
package com.bv.official.broker.regulatory

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerRegulatoryModel : BrokerRegulatoryContract.Model {

    override fun p2mQueryBrokerRegulatory(
        brokerId: Long,
        regulatoryId: Long
    ): Observable<RxResponse<BrokerRegulatoryBean>> {
        return ApiManager.brokerApi.queryBrokerRegulatory(brokerId, regulatoryId)
    }
}
