/*
 * Implements the detail model by passing each call straight to the shared API services in
 * ApiManager. It keeps no state or cache, so every call returns a new request Observable.
 */
package com.bv.official.home.evaluation.detail

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.param.broker.BrokerCollectionParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class EvaluationDetailModel : EvaluationDetailContract.Model {
    override fun p2mGetEvaluateDetail(
        areaBean: EvaluateAreaBean?,
        periodBean: EvaluatePeriodBean?,
        accountId: Int
    ): Observable<RxResponse<EvaluateDetailBean>> {
        // A null areaBean sends a null area, and a null periodBean sends null for both month and
        // year.
        return ApiManager.evaluationApi.getEvaluateDetailSimplify(areaBean?.area, accountId, periodBean?.month, periodBean?.year) as Observable<RxResponse<EvaluateDetailBean>>
    }

    override fun p2mUpdateUserCollectBrokerState(brokerId: Long, collect: Boolean): Observable<RxResponse<BrokerDetailsBean>> {
        // The broker id and the desired state are wrapped into one BrokerCollectionParam body.
        return ApiManager.brokerApi.updateUserCollectBrokerState(BrokerCollectionParam(brokerId, collect))
    }
}
