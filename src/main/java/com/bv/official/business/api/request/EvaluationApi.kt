package com.bv.official.business.api.request

import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateCategoriesBean
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

//评级排名接口
interface EvaluationApi {

    //列表接口
    @Headers("ApiHost:Master")
    @GET("evaluate/leaderboard")
    fun getEvaluateRanking(
        @Query("sort") sort: Int,
        @Query("area") area: Int?,
        @Query("size") size: Int,
        @Query("index") index: Int,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
    ): Observable<RxResponse<EvaluateRankingBean?>>

    //获取地区位置
    @Headers("ApiHost:Master")
    @GET("evaluate/area")
    fun getEvaluateArea(@Query("month") month: Int? = null, @Query("year") year: Int? = null): Observable<RxResponse<EvaluateAreaBean?>>


    //获取top分类
    @Headers("ApiHost:Master")
    @GET("evaluate/top")
    fun getEvaluateTop(
        @Query("area") area: Int?,
        @Query("size") size: Int,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Observable<RxResponse<EvaluateCategoriesBean?>>

    //获取详情数据
    @Headers("ApiHost:Master")
    @GET("evaluate/evaluateDetailSimplify")
    fun getEvaluateDetailSimplify(
        @Query("area") area: Int?,
        @Query("accountId") accountId: Int,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Observable<RxResponse<EvaluateDetailBean?>>

    //获取月份时间
    @Headers("ApiHost:Master")
    @GET("evaluate/periods")
    fun getEvaluatePeriods(@Query("accountId") accountId: Int? = null): Observable<RxResponse<EvaluatePeriodBean?>>
}
