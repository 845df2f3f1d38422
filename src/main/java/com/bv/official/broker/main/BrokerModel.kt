/*
 * Supplies the broker screen's data: one call to the home API for the supported broker country,
 * always passing the fixed argument 1.
 */
package com.bv.official.broker.main

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerModel : BrokerContract.Model {

    override fun p2mQuerySupportBrokerCountryByIp(): Observable<RxResponse<CommonCountryBean>> {
        return ApiManager.homeApi.querySupportBrokerCountryByIp(1)
    }
}
