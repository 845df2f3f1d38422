/*
 * Implements the home model by passing each request directly to the shared ApiManager service
 * objects, with no caching or transformation. Each returned Observable is the API call itself. The
 * fixed arguments are supplied here: a constant 20 alongside the news index, a platform string and
 * device identifier for banners, a constant 1 for the country query, and an identifier read from
 * HomeAdvDialog for adverts.
 */
package com.bv.official.home.main

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.home.AdvertBean
import com.bv.official.business.api.bean.home.BannerBean
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.home.main.dialog.HomeAdvDialog
import com.galvenia.common.utils.BLDeviceUtils
import io.reactivex.rxjava3.core.Observable

class HomeModel : HomeContract.Model {

    //请求新闻列表
    override fun p2mGetNewsList(index: Int): Observable<RxResponse<RxPageNormal<HomeNewsBean>>> {
        // The news index is passed as given, with 20 as the second argument on every request.
        return ApiManager.homeApi.queryHomeInfo(index, 20)
    }

    //查询权益相关配置项
    override fun p2mQueryRightHome(): Observable<RxResponse<RightHomeIndexBean>> {
        return ApiManager.rightApi.queryRightHome()
    }

    //获取首页顶部Banner的图片
    override fun p2mGetBannerData(): Observable<RxResponse<Map<String, List<BannerBean>>>> {
        // Banner requests send the literal "app" plus the device's unique id under the
        // identifyCode key, using a new mutable map for each call.
        return ApiManager.homeApi.getBanner("app", mutableMapOf("identifyCode" to BLDeviceUtils.getDeviceUniqueId()))
    }

    //按国家查询推荐信息布局数据
    override fun p2mQuerySupportBrokerCountryByIp(): Observable<RxResponse<CommonCountryBean>> {
        return ApiManager.homeApi.querySupportBrokerCountryByIp(1)
    }

    //获取首页活动接口
    override fun p2mGetAdvData(): Observable<RxResponse<Map<String, AdvertBean>>> {
        // The advert identifier is read from HomeAdvDialog at call time, so whatever value it
        // holds at that moment is sent.
        return ApiManager.homeApi.getAdvert(mutableMapOf("identifyCode" to HomeAdvDialog.identifyCode))
    }
}
