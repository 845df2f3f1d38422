/*
 * Declares the Retrofit endpoints behind the home screen: adverts with their click and close
 * reports, banners, the news feed and article pages, the home broker block, a country lookup,
 * broker recommendation and comparison, and global search. Each method returns an RxJava
 * Observable of an RxResponse wrapper, and paged results come inside RxPageNormal. Every endpoint
 * sends the static header ApiHost: Master. The banner, news feed, related news and news detail
 * reads also carry CachePolicy mode 5.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.broker.BrokerCompareParam
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.bean.broker.BrokerRecommendedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedNetBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.home.AdvertBean
import com.bv.official.business.api.bean.home.BannerBean
import com.bv.official.business.api.bean.home.HomeBrokerBean
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.home.HomeNewsDetailsBean
import com.bv.official.business.api.bean.home.SearchBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.galvenia.cache.annotation.CachePolicy

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {

    /**
     * The body is a free-form string map, and the reply maps string keys to AdvertBean, so callers
     * look adverts up by key rather than by position.
     */
    @Headers("ApiHost:Master")
    @POST("advert/app")
    fun getAdvert(@Body paramMap: MutableMap<String, String>): Observable<RxResponse<Map<String, AdvertBean>>>

    /**
     * advertClick and advertClose take the same kind of map body as getAdvert and return only a
     * string payload.
     */
    @Headers("ApiHost:Master")
    @POST("advert/click")
    fun advertClick(@Body paramMap: MutableMap<String, String>): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @POST("advert/close")
    fun advertClose(@Body paramMap: MutableMap<String, String>): Observable<RxResponse<String>>

    /**
     * The {type} path segment is filled from type, so one method serves every banner slot; the
     * reply groups banner lists under string keys.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //主页banner
    @POST("banner/{type}")
    fun getBanner(@Path(value = "type") type: String, @Body paramMap: MutableMap<String, String>): Observable<RxResponse<Map<String, List<BannerBean>>>>

    /**
     * index and size page the feed; both are non-null Int, so both are always sent.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //主页资讯
    @GET("app/infos")
    fun queryHomeInfo(@Query("index") index: Int, @Query("size") size: Int): Observable<RxResponse<RxPageNormal<HomeNewsBean>>>

    @Headers("ApiHost:Master")
    //主页券商
    @GET("home/broker")
    fun queryHomeBroker(): Observable<RxResponse<HomeBrokerBean>>

    /**
     * type is nullable, and Retrofit leaves a null query value out of the URL, so a null call
     * requests base/country with no query string.
     */
    @Headers("ApiHost:Master")
    //通过ip首次进入查询国家
    @GET("base/country")
    fun querySupportBrokerCountryByIp(@Query("type") type: Int?): Observable<RxResponse<CommonCountryBean>>

    /**
     * Only size is sent, and the reply is a plain mutable list rather than an RxPageNormal page.
     */
    @Headers("ApiHost:Master")
    //根据国家区域筛选券商列表
    @GET("broker/recommendedBroker")
    fun recommendedBroker(@Query("size") size: Int): Observable<RxResponse<MutableList<BrokerRecommendedBean>>>

    /**
     * The sort conditions go in the BrokerCompareParam body rather than the query string, and the
     * reply is an unpaged list.
     */
    @Headers("ApiHost:Master")
    //根据券商排序条件查询券商对比筛选项及动态行情
    @POST("app/brokerCompareInfo")
    fun brokerCompareInfo(@Body bean: BrokerCompareParam): Observable<RxResponse<MutableList<BrokerVsComparedNetBean>>>

    /**
     * The lookup needs both the current newsId and its typeId; the reply is paged as RxPageNormal
     * even though no index or size is sent.
     */
    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //券商资讯列表
    @GET("news/findRelateNewsList")
    fun findRelateNewsList(@Query("newsId") newsId: String, @Query("typeId") typeId: String): Observable<RxResponse<RxPageNormal<BrokerNewsBean>>>

    @Headers("ApiHost:Master")
    @CachePolicy(cacheMode = 5)
    //券商资讯详情
    @GET("news/findNewsDetailByNewsId")
    fun findNewsDetailByNewsId(@Query("newsId") newsId: String): Observable<RxResponse<HomeNewsDetailsBean>>

    /**
     * All four query parameters are required: index and size page the results, and keyword and the
     * Int type are sent unchanged.
     */
    @Headers("ApiHost:Master")
    //全局搜索
    @GET("app/global/search")
    fun globalSearch(@Query("index") index: Int, @Query("size") size: Int, @Query("keyword") keyword: String, @Query("type") type: Int): Observable<RxResponse<SearchBean>>

}
