/*
 * Groups the view, presenter and model interfaces of the rights home screen. In the shown
 * presenter, p2m calls go to the model and p2v calls go to the view, so the prefixes mark which
 * side calls which.
 */
package com.bv.official.right.main

import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

/**
 * 模块名称：权益
 *
 * 模块包名：com.bv.official.right.main
 * 类描述  ：权益 契约类
 *
 */
interface RightContract {

    /**
     * Callbacks the presenter uses to draw each part of the home data; question and complaint may
     * arrive as null.
     */
    interface View : IBaseView {
        /**
         * 展示红黑榜数据。
         */
        fun p2vShowRightRank(period: String, rankBean: List<RightRankItem>, blackRank: List<RightRankItem>)

        /**
         * 权益首页刷新失败。
         */
        fun p2vRightRefreshFail()

        /**
         * 展示视频列表。
         */
        fun p2vShowRightVideo(videoList: List<RightVideoBean>)

        /**
         * 展示问答与投诉信息。
         */
        fun p2vShowQuestionComplaint(question: QuestionListBean?, complain: ComplaintListBean?)
    }

    /**
     * The view's single entry point; one call starts the home request and the view updates that
     * follow.
     */
    interface Presenter : IBasePresenter {

        /**
         * 拉取首页接口信息。
         */
        fun v2pQueryRightHome()
    }

    interface Model : IBaseModel {

        /**
         * Returns the home index wrapped in RxResponse; the presenter parses its bodyMessage text
         * rather than using a typed payload.
         */
        fun p2mQueryRightHome(): Observable<RxResponse<RightHomeIndexBean>>
    }
}
