/*
 * Fetches one page of a broker's related rights through the broker API, with the page size fixed
 * at 20 and the index and type passed through unchanged.
 */
package com.bv.official.broker.right

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

class BrokerRightModel : BrokerRightContract.Model {
    override fun p2mRelatedRights(
        brokerId: String,
        index: Int,
        type: Int
    ): Observable<RxResponse<BrokerRelatedRightsBean>> {
        return ApiManager.brokerApi.relatedRights(
            brokerId,
            index,
            20,
            type
        )
    }

}
