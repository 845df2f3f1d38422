/*
 * Declares Retrofit lookups for country data: a single country chosen by the server for the
 * request, and the full country list, both with an optional language code.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CommonApi {

    /**
     * When language is null, Retrofit drops it from the query. The wrapped country may itself be
     * null.
     */
    @Headers("ApiHost:Master")
    @GET("base/country")
    fun queryCountryByIp(
        @Query("language") language: Int? = null
    ): Observable<RxResponse<CommonCountryBean?>>

    /**
     * The wrapped list is nullable, so callers must handle a missing list as well as an empty one.
     */
    @Headers("ApiHost:Master")
    @GET("location/countries")
    fun queryCountryList(@Query("language") language: Int? = null): Observable<RxResponse<List<CommonCountryBean>?>>

}
