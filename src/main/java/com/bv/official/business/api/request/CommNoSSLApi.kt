/*
 * Declares one Retrofit GET to app/getDInfo that returns an RxResponse-wrapped string and sends
 * ApiHost: Master.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Headers

interface CommNoSSLApi {

    @Headers("ApiHost:Master")
    @GET("app/getDInfo")
    fun getDInfo(): Observable<RxResponse<String>>

}
