/*
 * Defines the model, view and presenter roles for the broker details screen. Model methods return
 * RxJava Observables of RxResponse for details, menu sizes, comments and the collect-state update.
 * Presenter methods are the calls the view makes to start this work. View methods receive the
 * outcomes: successful beans, comment lists, collection success or error, and comment agree or
 * disagree toggles.
 */
package com.bv.official.broker.details

import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerMenuSizeBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

interface BrokerDetailsContract {

    interface Model : IBaseModel {

        fun p2mQueryBrokerDetails(brokerId: Long): Observable<RxResponse<BrokerDetailsBean>>

        fun p2mQueryBrokerMenuContentSize(brokerId: Long): Observable<RxResponse<BrokerMenuSizeBean>>

        /**
         * Comments are looked up by broker name, not id, although the matching presenter call
         * receives both.
         */
        fun p2mQueryBrokerComments(brokerName: String): Observable<RxResponse<RxPageNormal<BrokerCommentBean>>>

        /**
         * The update answers with a full BrokerDetailsBean, but p2vShowUpdateCollectionSuccess
         * passes only a Boolean to the view.
         */
        fun p2mUpdateUserCollectBrokerState(brokerId: Long, collect: Boolean): Observable<RxResponse<BrokerDetailsBean>>
    }

    /**
     * The view also extends OnAnalysisListener, so any implementation must provide that
     * interface's members as well.
     */
    interface View : IBaseView, OnAnalysisListener {

        fun p2vShowBrokerDetailsSuccess(detailsBean: BrokerDetailsBean)

        fun p2vShowBrokerMenuContentSize(menuSizeBean: BrokerMenuSizeBean)

        fun p2vShowBrokerComments(comments: List<BrokerCommentBean>)

        fun p2vPerformTvMoreClick()

        fun p2vShowUpdateCollectionSuccess(collected: Boolean)

        fun p2vShowUpdateCollectionError()

        /**
         * The toggle flag travels with the comment it applies to, and each flag is handled on its
         * own for agree and disagree.
         */
        fun toggleAgreeComment(toggle: Boolean, data: BrokerCommentBean)

        fun toggleDisagreeComment(toggle: Boolean, data: BrokerCommentBean)
    }

    interface Presenter : IBasePresenter {

        fun v2pQueryBrokerDetails(brokerId: Long)

        fun v2pQueryMenuContentSize(brokerId: Long)

        fun v2pQueryBrokerComments(brokerId: Long, brokerName: String)

        fun v2pAddFollowClick(detailsBean: BrokerDetailsBean)

        fun v2pUpdateUserCollectBrokerState(brokerId: Long, collect: Boolean)

        fun v2pToggleAgreeComment(toggle: Boolean, data: BrokerCommentBean)

        fun v2pToggleDisagreeComment(toggle: Boolean, data: BrokerCommentBean)
    }
}
