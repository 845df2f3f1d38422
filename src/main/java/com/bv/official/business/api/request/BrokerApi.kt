/*
 * Declares the Retrofit endpoints for broker data: details, menu sizes, services, cash, comments,
 * regulatory records, tags, related rights and news, lists and accounts. Each method returns an
 * RxJava Observable, so the HTTP request runs only when it is subscribed, and every response is
 * wrapped in RxResponse. Every endpoint sends the static header ApiHost: Master. All reads but the
 * plain tag query carry @CachePolicy with cacheMode 5, while the collect-state update has no cache
 * annotation. Comments, related rights and related news are paged by index and size.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.bean.broker.BrokerMenuSizeBean
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.bv.official.business.api.bean.broker.BrokerTagBean
import com.bv.official.business.api.bean.broker.BrokerTagLabelCount
import com.bv.official.business.api.param.broker.BrokerCollectionParam
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.helper.login.UserHelper
import com.galvenia.cache.annotation.CachePolicy
import com.galvenia.common.utils.BLEncryptUtils

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BrokerApi {

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/detail")
    fun queryBrokerDetails(@Query("brokerId") brokerId: Long): Observable<RxResponse<BrokerDetailsBean>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/mixInfo")
    fun queryBrokerMenuSize(@Query("brokerId") brokerId: Long): Observable<RxResponse<BrokerMenuSizeBean>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/service")
    fun queryBrokerService(@Query("brokerId") brokerId: Long): Observable<RxResponse<BrokerServiceBean>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/cash")
    fun queryBrokerCash(@Query("brokerId") brokerId: Long): Observable<RxResponse<BrokerCashBean>>

    /**
     * Only brokerName must be given. Retrofit leaves null optional values out of the query string,
     * and each non-null element of tagIds becomes its own tagIds parameter. By default it asks for
     * page 1 with 20 items, sortType 1 and accTypeId 0. identifyCode defaults to the MD5 of
     * UserHelper.uid as text, computed anew on each call, so it follows the uid held at the time
     * the request is built.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/findBrokerCommentList")
    fun queryBrokerComments(
        @Query("brokerName") brokerName: String?,
        @Query("accTypeId") accTypeId: Long = 0L,
        @Query("durationRange") durationRange: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("locale") locale: String? = null,
        @Query("scoreRating") scoreRating: Int? = null,
        @Query("index") index: Int = 1,
        @Query("size") size: Int = 20,
        @Query("sortType") sortType: Int = 1,
        @Query("tagIds") tagIds: Array<Long?>? = null,
        @Query("topCommentId") topCommentId: Long? = null,
        @Query("identifyCode") identifyCode: String = BLEncryptUtils.getMD5(UserHelper.uid.toString()),
    ): Observable<RxResponse<RxPageNormal<BrokerCommentBean>>>


    /**
     * Both ids are non-null Longs, so both are always sent.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/regulatoryDetail")
    fun queryBrokerRegulatory(
        @Query("brokerId") brokerId: Long,
        @Query("regulatoryId") regulatoryId: Long
    ): Observable<RxResponse<BrokerRegulatoryBean>>

    @Headers("ApiHost:Master")
    @PUT("broker/updateUserCollectBrokerState")
    fun updateUserCollectBrokerState(@Body param: BrokerCollectionParam): Observable<RxResponse<BrokerDetailsBean>>


    /**
     * POSTs a filter body and gets back a list of per-tag counts. Unlike the plain tag query, it
     * is annotated with cacheMode 5.
     */
    @Headers("ApiHost:Master")
    @POST("broker/search/tag/data")
    @CachePolicy(cacheMode = 5)
    fun queryBrokerSearchTagData(
        @Body param: InquirePlatformWholeParams
    ): Observable<RxResponse<List<BrokerTagLabelCount>>>

    @Headers("ApiHost:Master")
    @GET("broker/search/tag")
    fun queryBrokerSearchTag(): Observable<RxResponse<BrokerTagBean>>

    /**
     * brokerId is a String here, while the detail calls take a Long, so callers must convert it.
     * type is required and has no default.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/relatedRights")
    fun relatedRights(
        @Query("brokerId") brokerId: String,
        @Query("index") index: Int,
        @Query("size") size: Int,
        @Query("type") type: Int,
    ): Observable<RxResponse<BrokerRelatedRightsBean>>

    /**
     * Paged like relatedRights but without a type, and it returns a bare list rather than a page
     * wrapper.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/relatedNews")
    fun relatedNews(
        @Query("brokerId") brokerId: String,
        @Query("index") index: Int,
        @Query("size") size: Int,
    ): Observable<RxResponse<List<BrokerNewsBean>>>

    /**
     * Takes the same InquirePlatformWholeParams as the tag-count call, so one filter object can
     * drive both the list and its tag counts. Results come in an RxPageBroker.
     */
    @Headers("ApiHost:Master")
    @POST("app/broker/list")
    @CachePolicy(cacheMode = 5)
    fun queryBrokerList(@Body param: InquirePlatformWholeParams): Observable<RxResponse<RxPageBroker<BrokerListBean>>>


    /**
     * Returns the broker's accounts as a plain, unpaged list.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/broker/accountList")
    fun queryBrokerAccount(@Query("brokerId") brokerId: Long): Observable<RxResponse<List<BrokerAccountBean>>>

}
