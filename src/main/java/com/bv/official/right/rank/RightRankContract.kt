/*
 * Defines the View, Presenter and Model roles for the ranking page. The Model returns RxJava
 * Observables of RxResponse wrappers for period lists, step (dynamic) lists, rank content and
 * like/hate posts. Presenter queries take the same period ids and like/hate arguments that the
 * Model calls and View callbacks carry. The View receives either the loaded data or a nullable
 * error message.
 */
package com.bv.official.right.rank

import com.bv.official.business.api.bean.right.RightRankBean
import com.bv.official.business.api.bean.right.RightRankDynamicBean
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.api.bean.right.RightRankPeriodBean
import com.bv.official.business.api.param.right.RightRankAddDynamicParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

/**
 * 功能：排行榜页面
 */
interface RightRankContract {

    /**
     * Result callbacks: lists and rank beans on success, a nullable message on failure.
     */
    interface View : IBaseView {
        fun p2vShowPeriodList(periodList: List<RightRankPeriodBean>)
        fun p2vShowPeriodListError(errMsg: String?)
        fun p2vShowRankStepList(stepList: List<RightRankDynamicBean>)
        fun p2vShowRightRank(rankBean: RightRankBean)
        /**
         * count and isLike are passed through unchanged to the success callback, so one action can
         * be matched to its result.
         */
        fun vLikeHateAction(rankItem: RightRankItem, count: Int, isLike: Boolean)
        fun v2pShowLikeHateActionSuccess(rankItem: RightRankItem, count: Int, isLike: Boolean)
        fun v2pShowLikeHateActionError(errMsg: String?)
    }

    /**
     * period and periodId are Long ids taken from RightRankPeriodBean entries.
     */
    interface Presenter : IBasePresenter {
        fun v2pQueryRankPeriodList()
        fun v2pQueryRankDynamicList(period: Long)
        fun v2pQueryRankContent(periodId: Long)
        fun v2pPostRankDoLikeHateAction(rankItem: RightRankItem, count: Int, isLike: Boolean)
    }

    interface Model : IBaseModel {

        /**
         * 获取期数列表
         */
        fun p2mQueryRankPeriodList(): Observable<RxResponse<RxPageNormal<RightRankPeriodBean>>>

        /**
         * size caps how many entries the server returns for one period.
         */
        fun p2mQueryRankDynamicList(period: Long, size: Int): Observable<RxResponse<RxPageNormal<RightRankDynamicBean>>>
        fun p2mQueryRankList(periodId: Long, size: Int): Observable<RxResponse<RightRankBean>>
        /**
         * A like/hate post answers with a page of RightRankDynamicBean, the same type the step
         * list uses.
         */
        fun p2mPostRankDoLikeHateAction(param: RightRankAddDynamicParam): Observable<RxResponse<RxPageNormal<RightRankDynamicBean>>>
    }

}
