/*
 * Carries out the model by sending each request to ApiManager.evaluationApi. Area and period beans
 * are reduced to the plain area, month and year arguments the API takes. Safe calls turn a null
 * bean into null arguments, and each result is cast to the typed Observable.
 */
package com.bv.official.home.evaluation.home

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateCategoriesBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class EvaluationHomeModel : EvaluationHomeContract.Model {
    /**
     * 获取最热，最佳，超爽等热门排行数据
     * @param areaBean 地区
     */

    override fun p2mGetEvaluateTop(
        areaBean: EvaluateAreaBean?,
        periodBean: EvaluatePeriodBean?
    ): Observable<RxResponse<EvaluateCategoriesBean>> {
        // A fixed 3 is sent as the second argument on every call; the top request has no size
        // parameter of its own.
        return ApiManager.evaluationApi
            .getEvaluateTop(areaBean?.area, 3,periodBean?.month,periodBean?.year) as Observable<RxResponse<EvaluateCategoriesBean>>
    }

    /**
     * 获取总榜排行数据
     * @param sort 分类ID
     * @param areaBean 地区
     * @param size 查询的数量
     * @param index 分页ID
     */
    override fun p2mGetEvaluateRanking(
        sort: Int,
        areaBean: EvaluateAreaBean?,
        periodBean: EvaluatePeriodBean?,
        size: Int,
        index: Int
    ): Observable<RxResponse<EvaluateRankingBean>> {
        // The argument order differs from this method's own: size and index come before month and
        // year.
        return ApiManager.evaluationApi
            .getEvaluateRanking(sort, areaBean?.area, size, index,periodBean?.month,periodBean?.year) as Observable<RxResponse<EvaluateRankingBean>>
    }

    /**
     * 获取区域
     */
    override fun p2mGetEvaluateArea(): Observable<RxResponse<EvaluateAreaBean>> {
        return ApiManager.evaluationApi.getEvaluateArea() as Observable<RxResponse<EvaluateAreaBean>>
    }

    /**
     * 获取月份
     */
    override fun p2mGetEvaluatePeriods(): Observable<RxResponse<EvaluatePeriodBean>> {
        return ApiManager.evaluationApi.getEvaluatePeriods() as Observable<RxResponse<EvaluatePeriodBean>>
    }
}
