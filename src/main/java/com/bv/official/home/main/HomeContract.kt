/*
 * Declares the model–view–presenter contract for the home screen. The view asks the presenter to
 * load news pages, banners, adverts, right-related configuration and country-based recommendation
 * data. The presenter fetches these from the model as RxJava Observables wrapped in RxResponse and
 * reports results back through the view callbacks. News results carry flags telling the view
 * whether more pages exist and whether this is the first call, while banners and news each have
 * their own failure callback.
 */
package com.bv.official.home.main

import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.home.AdvertBean
import com.bv.official.business.api.bean.home.BannerBean
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface HomeContract {

    /**
     * Every model call returns an Observable of RxResponse, so nothing is requested until a caller
     * subscribes to it.
     */
    interface Model : IBaseModel {
        //请求新闻列表
        fun p2mGetNewsList(index: Int): Observable<RxResponse<RxPageNormal<HomeNewsBean>>>

        //查询权益相关配置项
        fun p2mQueryRightHome(): Observable<RxResponse<RightHomeIndexBean>>

        //获取首页顶部Banner的图片
        fun p2mGetBannerData(): Observable<RxResponse<Map<String, List<BannerBean>>>>

        //按国家查询推荐信息布局数据
        fun p2mQuerySupportBrokerCountryByIp(): Observable<RxResponse<CommonCountryBean>>

        //获取首页活动接口
        fun p2mGetAdvData(): Observable<RxResponse<Map<String, AdvertBean>>>
    }

    /**
     * Question and complaint data may each be null independently. Banners and adverts reach the
     * view as a list or a single bean, unlike the keyed maps the model returns.
     */
    interface View : IBaseView {
        //展示banner
        fun p2vGetBannerDataSuccess(bannerList: List<BannerBean>)

        //获取banner失败
        fun p2vGetBannerDataFail()

        //刷新新闻列表
        fun p2vNewsList(list: List<HomeNewsBean>, isMore: Boolean, isFirstCall: Boolean)

        //请求新闻数据失败
        fun p2vNewsError()

        //展示权益视频
        fun p2vShowRightVideo(videoList: List<RightVideoBean>)

        //展示推荐信息
        fun p2vShowRecommendUI(countryBean: CommonCountryBean)

        //展示权益相关问题和投诉
        fun p2vShowQuestionComplaint(question: QuestionListBean?, complain: ComplaintListBean?)

        //展示首页活动弹窗
        fun p2vShowAdvertDialog(advertBean: AdvertBean)
    }

    /**
     * isNeedCache defaults to false, so callers can request a news page with just its index.
     */
    interface Presenter : IBasePresenter {
        //请求新闻列表
        fun v2pGetNewsList(index: Int, isNeedCache: Boolean = false)

        //获取新闻轮播图
        fun v2pGetBannerData()

        //获取活动图片
        fun v2pGetAdvData()

        //查询权益相关配置项
        fun v2pQueryRightHome()

        //按国家查询推荐信息布局数据
        fun v2pQuerySupportBrokerCountryByIp()

        //第五条新闻的可见状态变化
        fun v2pFifthNewsVisible(isVisible: Boolean)
    }
}
