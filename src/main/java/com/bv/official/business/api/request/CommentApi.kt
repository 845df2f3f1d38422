/*
 * Declares Retrofit endpoints for comment threads on questions and news and for broker comments:
 * root and child listings, posting, attitude changes and agreeing. Listings are paged by index and
 * size and return RxPageNormal of CommentBean. Only the two root listings carry @CachePolicy
 * cacheMode 5, so child pages have no cache annotation. Writes send a body object and return
 * either the created comment or a plain string result.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.param.broker.BrokerCommentAddParam
import com.bv.official.business.api.param.broker.BrokerCommentAgreeParam
import com.bv.official.business.api.param.comment.GlobalCommentAddParam
import com.bv.official.business.api.param.comment.GlobalCommentAttitudeParam
import com.bv.official.business.api.param.comment.NewsCommentAddParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.galvenia.cache.annotation.CachePolicy

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CommentApi {

    /**
     * type and index must be given. size defaults to 6 and flag to 0.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("question/review")
    fun queryCommentList(
        @Query("questionId") questionId: Long,
        @Query("type") type: Int,
        @Query("index") index: Int,
        @Query("size") size: Int = 6,
        @Query("flag") flag: Int = 0
    ): Observable<RxResponse<RxPageNormal<CommentBean>>>


    /**
     * Fetches the child page of one review, keyed by questionId plus reviewId. It uses the same
     * size and flag defaults as the root list.
     */
    @Headers("ApiHost:Master")
    @GET("question/review/child")
    fun queryCommentChildList(
        @Query("questionId") questionId: Long,
        @Query("reviewId") reviewId: Long,
        @Query("type") type: Int,
        @Query("index") index: Int,
        @Query("size") size: Int = 6,
        @Query("flag") flag: Int = 0
    ): Observable<RxResponse<RxPageNormal<CommentBean>>>

    /**
     * News listings default to 20 items per page, unlike the 6 used by the question listings.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("news/review/rootList")
    fun newsRootList(
        @Query("newsId") newsId: Long,
        @Query("index") index: Int,
        @Query("size") size: Int = 20
    ): Observable<RxResponse<RxPageNormal<CommentBean>>>

    /**
     * Child replies under one news review. Unlike the root list, it has no cache annotation.
     */
    @Headers("ApiHost:Master")
    @GET("news/review/childList")
    fun newsChildList(
        @Query("newsId") newsId: Long,
        @Query("reviewId") reviewId: Long,
        @Query("index") index: Int,
        @Query("size") size: Int = 20
    ): Observable<RxResponse<RxPageNormal<CommentBean>>>

    /**
     * Posts a question comment and returns it as a CommentBean.
     */
    @Headers("ApiHost:Master")
    @POST("question/comment")
    fun postAddGlobalComment(@Body param: GlobalCommentAddParam): Observable<RxResponse<CommentBean>>

    @Headers("ApiHost:Master")
    @POST("news/review")
    fun postAddNewsComment(@Body param: NewsCommentAddParam): Observable<RxResponse<CommentBean>>

    @Headers("ApiHost:Master")
    @PUT("question/review/attitude")
    fun putAttitudeGlobalComment(@Body param: GlobalCommentAttitudeParam): Observable<RxResponse<String>>

    /**
     * Reuses GlobalCommentAttitudeParam but is sent as POST, whereas the question attitude call
     * uses PUT.
     */
    @Headers("ApiHost:Master")
    @POST("news/review/attitude")
    fun putAttitudeNewsComment(@Body param: GlobalCommentAttitudeParam): Observable<RxResponse<String>>

    /**
     * Broker comments post to comment/add and return the created BrokerCommentBean, not a
     * CommentBean.
     */
    @Headers("ApiHost:Master")
    @POST("comment/add")
    fun postAddBrokerComment(@Body param: BrokerCommentAddParam): Observable<RxResponse<BrokerCommentBean>>

    @Headers("ApiHost:Master")
    @POST("app/broker/comment/agree")
    fun postBrokerCommentAgree(@Body param: BrokerCommentAgreeParam): Observable<RxResponse<String>>
}
