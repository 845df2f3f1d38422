/*
 * Turns the filter beans into plain request arguments for ApiManager.evaluationApi and narrows
 * each response to the contract's Observable type. A null bean becomes null arguments rather than
 * an error.
 */
package com.bv.official.home.evaluation.ranking

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class EvaluationRankingModel : EvaluationRankingContract.Model {

    /**
     * 获取数据
     */
    override fun p2mGetEvaluateRanking(
        sort: Int,
        areaBean: EvaluateAreaBean?,
        periodBean: EvaluatePeriodBean?,
        size: Int,
        index: Int
    ): Observable<RxResponse<EvaluateRankingBean>> {
        // The argument order differs from this method's own: size and index come before the
        // period's month and year, and only the area field of the area bean is sent.
        return ApiManager.evaluationApi.getEvaluateRanking(
            sort,
            areaBean?.area,
            size,
            index,
            periodBean?.month,
            periodBean?.year
        ) as Observable<RxResponse<EvaluateRankingBean>>

    }

    /**
     * 获取城市列表
     */
    override fun p2mGetEvaluateArea(periodBean: EvaluatePeriodBean?): Observable<RxResponse<EvaluateAreaBean>> {
        // Areas are requested for one period's month and year. Both are null when no period is
        // given.
        return ApiManager.evaluationApi.getEvaluateArea(
            periodBean?.month,
            periodBean?.year
        ) as Observable<RxResponse<EvaluateAreaBean>>
    }

    override fun p2mGetEvaluatePeriods(): Observable<RxResponse<EvaluatePeriodBean>> {
        return ApiManager.evaluationApi.getEvaluatePeriods() as Observable<RxResponse<EvaluatePeriodBean>>
    }
}
