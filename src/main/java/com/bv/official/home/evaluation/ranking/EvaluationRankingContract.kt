/*
 * Declares the three roles of the ranking screen. The view receives list pages, the filter text,
 * the filter dialog request and the background. The presenter receives the screen's actions and
 * supplies the title and share URL. The model returns RxJava Observables of RxResponse for the
 * ranking, the areas and the periods. The area list depends on the chosen period, and the ranking
 * depends on both.
 */
package com.bv.official.home.evaluation.ranking

import android.os.Bundle
import androidx.annotation.DrawableRes
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface EvaluationRankingContract {
    interface View : IBaseView {
        /**
         * 请求列表数据成功
         */
        fun p2vGetRankingListSuccess(refresh: Boolean, data: List<EvaluateRankingBean>)

        /**
         * Called when a page request has ended, so the list can stop its refresh or load-more
         * indicator.
         */
        fun p2vLoadFinish()

        /**
         * 设置筛选框内容
         */
        fun p2vChangeFilter(filterBean: EvaluationFilterBean)

        /**
         * The callback receives the area index and period index chosen in the dialog.
         */
        fun p2vShowAreaBottomDialog(selectAreaIndex: Int, selectPeriodIndex: Int, evaluateAreaList: List<EvaluateAreaBean>?, evaluatePeriodList: List<EvaluatePeriodBean>?, onConfirmFilterListener: ( areaIndex: Int, timeIndex: Int ) -> Unit)

        /**
         * Takes a drawable resource ID for the header image.
         */
        fun p2vSetBg(@DrawableRes resId: Int)
    }

    interface Presenter : IBasePresenter {
        /**
         * 获取标题
         */
        fun v2pGetTitle(): String

        /**
         * 解析intent传入的参数
         */
        fun v2ParseBundle(bundle: Bundle)

        /**
         * 显示筛选的BottomDialog
         */
        fun v2pShowAreaBottomDialog()

        /**
         * 初始化背景图
         */
        fun v2pInitBg()

        /**
         * 打开测评详情页
         */
        fun v2pOpenEvaluationDetailActivity(accountId: Int)

        /**
         * Gives the URL that the toolbar popup shares.
         */
        fun v2pGetShareUrl(): String
    }

    interface Model : IBaseModel {
        /**
         * 获取数据
         */
        fun p2mGetEvaluateRanking(
            sort: Int,
            areaBean: EvaluateAreaBean?,
            periodBean: EvaluatePeriodBean?,
            size: Int,
            index: Int
        ): Observable<RxResponse<EvaluateRankingBean>>

        /**
         * 获取城市列表
         */
        fun p2mGetEvaluateArea(
            periodBean: EvaluatePeriodBean?
        ): Observable<RxResponse<EvaluateAreaBean>>

        /**
         * Takes no filter; the periods are the starting point for choosing areas.
         */
        fun p2mGetEvaluatePeriods(
        ): Observable<RxResponse<EvaluatePeriodBean>>
    }
}
