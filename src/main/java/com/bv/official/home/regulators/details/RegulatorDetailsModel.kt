/*
 * Forwards both model queries straight to ApiManager.regulatorApi, with no transforming, caching
 * or scheduling, so threading and error handling are left to whoever subscribes.
 */
package com.bv.official.home.regulators.details

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.business.api.bean.home.RegulatorDetailsBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class RegulatorDetailsModel : RegulatorDetailsContract.Model {

    override fun p2mQueryRegulatory(regulatorId: Long, regulatorName: String): Observable<RxResponse<RegulatorDetailsBean>> {
        return ApiManager.regulatorApi.queryRegulatorDetails(regulatorId, regulatorName)
    }

    /**
     * index is passed on as given and the page size is fixed, so changing the page size means
     * editing this call and not the contract.
     */
    override fun p2mLoadRegulatorBrokerList(
        regulatorName: String,
        sortType: Int,
        index: Int
    ): Observable<RxResponse<RxPageNormal<RegulatorBrokerBean>>> {
        // page size of 20 brokers
        return ApiManager.regulatorApi.queryRegulatorBroker(regulatorName, sortType, index, 20)
    }
}
