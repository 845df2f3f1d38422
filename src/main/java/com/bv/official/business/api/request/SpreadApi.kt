/*
 * Declares the Retrofit endpoints for spread data: the symbol list, spread brokers, broker-name
 * search and an overview filtered by brokers and symbol. All four send ApiHost: Master, and none
 * carries a CachePolicy.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.home.SpreadAllBrokerListBean
import com.bv.official.business.api.bean.home.SpreadBrokerListBean
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.api.bean.home.SpreadSymbolBean
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SpreadApi {

    @Headers("ApiHost:Master")
    @GET("spread/symbol")
    fun querySpreadSymbol(): Observable<RxResponse<MutableList<SpreadSymbolBean>>>

    @Headers("ApiHost:Master")
    @GET("spread/broker")
    fun querySpreadBroker(): Observable<RxResponse<SpreadBrokerListBean>>

    /**
     * A call with no arguments sends count=0&fakeOnly=2, and keyword is omitted while it is null.
     */
    @Headers("ApiHost:Master")
    @GET("broker/searchBrokerName")
    fun searchBrokerName(
        @Query("count") count: Int = 0, @Query("fakeOnly") fakeOnly: Int = 2, @Query("keyword") keyword: String? = null
    ): Observable<RxResponse<MutableList<SpreadAllBrokerListBean>>>

    /**
     * brokerIds is sent once per array element and sort=3 is always present, so
     * querySpreadOverview(arrayOf(1L, 2L)) sends brokerIds=1&brokerIds=2&sort=3.
     */
    @Headers("ApiHost:Master")
    @GET("spread/overview")
    fun querySpreadOverview(
        @Query("brokerIds") brokerIds: Array<Long>? = null,
        @Query("symbolId") symbolId: String? = null, @Query("sort") sort: Int = 3
    ): Observable<RxResponse<SpreadOverviewBean>>

}
