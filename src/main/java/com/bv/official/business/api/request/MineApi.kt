/*
 * Declares the Retrofit endpoints for the user's own area: favourites, nickname and avatar edits,
 * question lists, complaints, the unread count, notification settings, feedback, notices, logout,
 * password change and agent registration. Reads return RxResponse around a bean or an RxPageNormal
 * page, and every write returns only a string payload. Every method sends ApiHost: Master;
 * findUserNotice alone carries CachePolicy mode 5.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.mine.MineFavoritesListBean
import com.bv.official.business.api.bean.mine.MsgCenterBean
import com.bv.official.business.api.bean.mine.NotificationBean
import com.bv.official.business.api.bean.mine.QueryAnswerBeanItem
import com.bv.official.business.api.bean.mine.QuestionBean
import com.bv.official.business.api.param.login.LogoutParam
import com.bv.official.business.api.param.mine.ApplyForRegisterParam
import com.bv.official.business.api.param.mine.FeedbackSendParam
import com.bv.official.business.api.param.mine.MineAvatarParams
import com.bv.official.business.api.param.mine.MineNicName
import com.bv.official.business.api.param.mine.MsgParam
import com.bv.official.business.api.param.mine.UpdatePwdParam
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
import retrofit2.http.QueryMap

interface MineApi {

    /**
     * Filters and paging arrive as a free-form map, and each entry becomes one query parameter, so
     * the caller chooses the keys.
     */
    @Headers("ApiHost:Master")
    @GET("user/findUserCollection")
    fun findUserCollection(@QueryMap map: Map<String, String>): Observable<RxResponse<MineFavoritesListBean>>

    @Headers("ApiHost:Master")
    @PUT("user/updateUserNickname")
    fun updateUserNickname(@Body bean: MineNicName): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @PUT("user/updateUserAvatar")
    fun updateUserAvatar(@Body bean: MineAvatarParams): Observable<RxResponse<String>>

    /**
     * Uses the same index and size paging as question below; only the path differs.
     */
    @Headers("ApiHost:Master")
    @GET("user/question/attention")
    fun attentionQuestion(@Query("index") index: Int, @Query("size") size: Int): Observable<RxResponse<RxPageNormal<QuestionBean>>>

    @Headers("ApiHost:Master")
    @GET("user/question")
    fun question(@Query("index") index: Int, @Query("size") size: Int): Observable<RxResponse<RxPageNormal<QuestionBean>>>

    /**
     * The unread count comes back as a string payload, not a number.
     */
    @Headers("ApiHost:Master")
    @GET("user/findUserUnreadCount")
    fun queryUnreadMsg(): Observable<RxResponse<String>>

    /**
     * getNotification and setNotification share one path and the NotificationBean type, so a value
     * that was read can be changed and sent back by PUT.
     */
    @Headers("ApiHost:Master")
    @GET("app/myTab/receiveSet")
    fun getNotification(): Observable<RxResponse<NotificationBean>>

    @Headers("ApiHost:Master")
    @PUT("app/myTab/receiveSet")
    fun setNotification(@Body bean: NotificationBean): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @POST("base/feedback/send")
    fun sendFeedback(@Body bean: FeedbackSendParam): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @PUT("app/user/readNotice")
    fun readNotice(@Body param: MsgParam): Observable<RxResponse<String>>

    /**
     * type, index and size are all required. Unlike the other paged calls here, the reply is
     * MsgCenterBean rather than RxPageNormal.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    @GET("app/user/findUserNotice")
    fun findUserNotice(@Query("type") type: Int, @Query("index") index: Int, @Query("size") size: Int): Observable<RxResponse<MsgCenterBean>>

    /**
     * Logout is a PUT carrying a LogoutParam body, not a call without a body.
     */
    @Headers("ApiHost:Master")
    @PUT("login/logout")
    fun logout(@Body param: LogoutParam): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @POST("login/updatePwdByOldPwd")
    fun updatePwd(@Body bean: UpdatePwdParam): Observable<RxResponse<String>>

    /**
     * follow is sent as an Int together with index and size, and the results come back as a page
     * of QueryAnswerBeanItem.
     */
    @Headers("ApiHost:Master")
    @GET("user/complain")
    fun complain(@Query("follow") follow: Int, @Query("index") index: Int, @Query("size") size: Int): Observable<RxResponse<RxPageNormal<QueryAnswerBeanItem>>>

    @Headers("ApiHost:Master")
    @POST("agent/applyForRegister")
    fun applyForRegister(@Body bean: ApplyForRegisterParam): Observable<RxResponse<String>>
}
