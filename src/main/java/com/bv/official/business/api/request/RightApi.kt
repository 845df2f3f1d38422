/*
 * Declares the Retrofit endpoints for the PR tab: home data, rank periods and dynamics, rankings,
 * videos, complaints and questions, along with their follow, progress and like actions. Reads
 * return RxResponse around a bean, a tag list or an RxPageNormal page. Writes return a string, the
 * created item or a page. Every method sends ApiHost: Master, and the home read plus the complaint
 * and question list and detail reads carry CachePolicy mode 5. Many parameters have Kotlin
 * defaults; nullable ones default to null, which Retrofit leaves out of the query.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.right.ComplaintDetailsBean
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.bean.right.QuestionDetailsBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.bean.right.RightRankBean
import com.bv.official.business.api.bean.right.RightRankDynamicBean
import com.bv.official.business.api.bean.right.RightRankPeriodBean
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.business.api.param.right.RightAskComplaintParam
import com.bv.official.business.api.param.right.RightAskQuestionParam
import com.bv.official.business.api.param.right.RightComplaintAddProgressParam
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.api.param.right.RightRankAddDynamicParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.ui.tag.TagKeyValue
import com.galvenia.cache.annotation.CachePolicy

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface RightApi {

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //获取PR Home页面所需数据
    @GET("app/prTab")
    fun queryRightHome(): Observable<RxResponse<RightHomeIndexBean>>

    @Headers("ApiHost:Master")
    @GET("pr/index/findPeriodList")
    fun queryRankPeriodList(): Observable<RxResponse<RxPageNormal<RightRankPeriodBean>>>

    /**
     * period is a Long, the same type that queryIndexRank takes, and both period and size are
     * required here.
     */
    @Headers("ApiHost:Master")
    @GET("pr/index/findDynamic")
    fun queryRankDynamicList(@Query("period") period: Long, @Query("size") size: Int): Observable<RxResponse<RxPageNormal<RightRankDynamicBean>>>

    /**
     * A like or dislike returns a fresh page of dynamics rather than a status string.
     */
    @Headers("ApiHost:Master")
    @POST("pr/index/like")
    fun postRankDoLikeHateAction(@Body param: RightRankAddDynamicParam): Observable<RxResponse<RxPageNormal<RightRankDynamicBean>>>

    /**
     * period defaults to null and is then omitted, so queryIndexRank() requests
     * pr/index/findRank?size=3.
     */
    @Headers("ApiHost:Master")
    @GET("pr/index/findRank")
    fun queryIndexRank(@Query("period") period: Long? = null, @Query("size") size: Int = 3): Observable<RxResponse<RightRankBean>>

    /**
     * lastSortId and dispId default to null and are then left out, so queryIndexVideo() sends only
     * size=3.
     */
    @Headers("ApiHost:Master")
    @GET("pr/index/findVideoList")
    fun queryIndexVideo(@Query("lastSortId") lastSortId: String? = null, @Query("dispId") dispId: Long? = null,
                        @Query("size") size: Int = 3): Observable<RxResponse<RxPageNormal<RightVideoBean>>>

    @Headers("ApiHost:Master")
    @GET("pr/video/introduction")
    fun queryRightVideoDetails(@Query("id") id: Long): Observable<RxResponse<RightVideoDetailsBean>>

    /**
     * The defaults give status=2, index=1 and size=20, and brokerId, tag and keyword are added
     * only when non-null. For example, queryComplaintList(keyword = "x") sends
     * status=2&keyword=x&index=1&size=20.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("pr/index/findComplainList")
    fun queryComplaintList(
        @Query("brokerId") brokerId: Long? = null, @Query("tag") tag: Int? = null,
        @Query("status") status: Int = 2, @Query("keyword") keyword: String? = null,
        @Query("index") index: Int = 1, @Query("size") size: Int = 20
    ): Observable<RxResponse<RxPageNormal<ComplaintListBean>>>

    @Headers("ApiHost:Master")
    @POST("pr/complain")
    fun postAskComplaint(@Body param: RightAskComplaintParam): Observable<RxResponse<ComplaintListBean>>

    /**
     * type defaults to 1, so a call with no arguments sends type=1.
     */
    @Headers("ApiHost:Master")
    @GET("question/tag")
    fun queryQuestionTag(@Query("type") type: Int = 1): Observable<RxResponse<List<TagKeyValue>>>

    /**
     * order, index and size default to 1, 1 and 20 and are always sent; key, brokerId, brokerName
     * and tagId join the query only when they are given.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("question/search")
    fun queryQuestionList(
        @Query("key") key: String? = null, @Query("brokerId") brokerId: Long? = null,
        @Query("brokerName") brokerName: String? = null, @Query("tagId") tagId: Int? = null,
        @Query("order") order: Int = 1, @Query("index") index: Int = 1, @Query("size") size: Int = 20
    ): Observable<RxResponse<RxPageNormal<QuestionListBean>>>

    @Headers("ApiHost:Master")
    @POST("question/ask")
    fun postAskQuestion(@Body param: RightAskQuestionParam): Observable<RxResponse<QuestionListBean>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("question/detail")
    fun queryQuestionDetails(@Query("questionId") questionId: Long): Observable<RxResponse<QuestionDetailsBean>>

    @Headers("ApiHost:Master")
    @PUT("question/follow")
    fun putFollowQuestion(@Body param: RightFollowQuestionParam): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("pr/complain")
    fun queryComplaintDetails(@Query("id") id: Long): Observable<RxResponse<ComplaintDetailsBean>>

    /**
     * putFollowComplaint is sent as a POST, while putFollowQuestion above uses PUT.
     */
    @Headers("ApiHost:Master")
    @POST("pr/complain/follow")
    fun putFollowComplaint(@Body param: RightFollowComplaintParam): Observable<RxResponse<String>>

    /**
     * Adding progress returns the created ComplaintProgress rather than a string.
     */
    @Headers("ApiHost:Master")
    @POST("pr/complain/progress")
    fun postAddComplaintProgress(@Body param: RightComplaintAddProgressParam): Observable<RxResponse<ComplaintProgress>>
}
