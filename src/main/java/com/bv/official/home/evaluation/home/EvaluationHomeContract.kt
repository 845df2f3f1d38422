/*
 * Sets out the view, presenter and model roles for the evaluation home screen. The view calls
 * presenter methods prefixed v2p. The presenter reports back through view methods prefixed p2v.
 * The presenter pulls data from model methods prefixed p2m, which return RxJava Observables
 * wrapped in RxResponse. Area and period choices flow through p2vShowAreaBottomDialog: the view
 * gets both lists and the current indices, and reports the user's pick through the (Int, Int)
 * confirm callback. Those values end up as the nullable area and period arguments of the model
 * queries.
 */
package com.bv.official.home.evaluation.home

import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateCategoriesBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.home.evaluation.home.bean.BestTraderBean
import com.bv.official.home.evaluation.home.bean.RankingCategoriesBean
import io.reactivex.rxjava3.core.Observable

interface EvaluationHomeContract {

    /**
     * Empty and failed results have their own callbacks rather than arriving as empty lists.
     * p2vGetOverallRankingListSuccess carries a refresh flag, so the view can tell a replacing
     * load from an appended page.
     */
    interface View : IBaseView {
        /**
         * 获取最佳交易员排行列表
         */
        fun p2vGetBestTraderList(data: List<BestTraderBean>)

        /**
         * 获取排行榜分类tab数据（空）
         */
        fun p2vGetRankingCategoriesEmpty()

        /**
         * 获取排行榜分类tab数据
         */
        fun p2vGetRankingCategoriesSuccess(data: MutableList<RankingCategoriesBean>)

        /**
         * 获取总榜列表数据失败
         */
        fun p2vGetOverallRankingListFail(message: String?)

        /**
         * 获取总榜列表数据
         */
        fun p2vGetOverallRankingListSuccess(refresh: Boolean, data: List<EvaluateRankingBean>)

        /**
         * 选择区域浮层
         */
        fun p2vShowAreaBottomDialog(selectAreaIndex: Int, selectPeriodIndex: Int, evaluateAreaList: List<EvaluateAreaBean>?, evaluatePeriodList: List<EvaluatePeriodBean>?, onConfirmFilterListener: (Int, Int) -> Unit)

        /**
         * 选择区域成功
         */
        fun p2vChangeSelectArea(evaluateAreaBean: EvaluateAreaBean)

        /**
         * 筛选结果刷新页面
         */
        fun p2vChangeFilter(filterBean: EvaluationFilterBean)

        /**
         * 显示引导浮层
         */
        fun p2vShowGuide()
    }

    /**
     * Every method except v2pGetShareUrl returns nothing, so results reach the view only through
     * the View callbacks. v2pGetShareUrl answers at once and may return null.
     */
    interface Presenter : IBasePresenter {
        /**
         * 跳转评级详情页
         */
        fun v2pOpenEvaluationDetailActivity(accountId: Int)

        /**
         * 跳转总排行榜
         */
        fun v2pOpenEvaluationRankingActivity(categories: Int)

        /**
         * 获取最佳，最热等排行榜数据
         */
        fun v2pGetEvaluateTop()

        /**
         * 获取分享的地址
         */
        fun v2pGetShareUrl(): String?

        /**
         * 点击总榜分类
         */
        fun v2pGetOverallRankingList()

        /**
         * 加载下一页数据
         */
        fun v2pGetNextOverallRankingList()

        /**
         * 根据接口返回，显示对应的区域
         */
        fun v2pShowAreaBottomDialog()

        /**
         * 获取区域，和时间数据
         */
        fun v2pGetEvaluateAreaAndPeriods()
    }

    /**
     * Area and period may be null for every query that takes them. Ranking pages are chosen with
     * size and index, and sort selects the category.
     */
    interface Model : IBaseModel {
        /**
         * 获取最热，最佳，超爽等热门排行数据
         * @param areaBean 地区
         */
        fun p2mGetEvaluateTop(
            areaBean: EvaluateAreaBean?,
            periodBean: EvaluatePeriodBean?
        ): Observable<RxResponse<EvaluateCategoriesBean>>

        /**
         * 获取总榜排行数据
         * @param sort 分类ID
         * @param areaBean 地区
         * @param size 查询的数量
         * @param index 分页ID
         */
        fun p2mGetEvaluateRanking(
            sort: Int,
            areaBean: EvaluateAreaBean?,
            periodBean: EvaluatePeriodBean?,
            size: Int,
            index: Int
        ): Observable<RxResponse<EvaluateRankingBean>>

        /**
         * 获取区域
         */
        fun p2mGetEvaluateArea(): Observable<RxResponse<EvaluateAreaBean>>

        /**
         * 获取月份
         */
        fun p2mGetEvaluatePeriods(): Observable<RxResponse<EvaluatePeriodBean>>
    }
}
