/*
 * Declares the Retrofit endpoints for regulators: a filtered list, the details of one regulator,
 * and the brokers linked to a regulator. All three send ApiHost: Master and carry CachePolicy mode
 * 5.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.business.api.bean.home.RegulatorDetailsBean
import com.bv.official.business.api.bean.home.RegulatorListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.galvenia.cache.annotation.CachePolicy

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RegulatorApi {

    /**
     * Every filter defaults to null, and Retrofit drops null values, so a call with no arguments
     * requests the unfiltered list. countryCodes becomes one repeated parameter per list entry.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //监管机构列表查询
    @GET("regulator/list")
    fun queryRegulatorsList(
        @Query("continentCode") continentCode: String? = null,
        @Query("countryCodes") countryCodes: List<String>? = null,
        @Query("keyword") keyword: String? = null): Observable<RxResponse<RxPageNormal<RegulatorListBean>>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //监管机构详情
    @GET("regulator/detail/info")
    fun queryRegulatorDetails(@Query("regulatorId") regulatorId: Long, @Query("regulatorName") regulatorName: String): Observable<RxResponse<RegulatorDetailsBean>>

    /**
     * Kotlin fills in size 20 before the call, so pages hold 20 rows unless the caller overrides
     * it.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //监管机构相关券商列表
    @GET("regulator/broker/list")
    fun queryRegulatorBroker(@Query("regulatorName") regulatorName: String,
                             @Query("sortType") sortType: Int, @Query("index") index: Int, @Query("size") size: Int=20): Observable<RxResponse<RxPageNormal<RegulatorBrokerBean>>>

}
