/*
 * Defines the three roles of the feedback screen. The Model gives a title string for a type number
 * and the send request as an Observable. The Presenter exposes both to the view, and the View
 * receives the success message.
 */
package com.bv.official.mine.feedback

import com.bv.official.business.api.param.mine.FeedbackSendParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

/**
 *  des：意见反馈
 */
interface FeedbackSubmitContract {

    interface Model : IBaseModel {

        fun p2vGetTitleData(type: Int): String

        fun p2mSendFeedback(param: FeedbackSendParam): Observable<RxResponse<String>>
    }

    interface View : IBaseView {
        fun p2vFeedbackSuccess(message: String)
    }

    interface Presenter : IBasePresenter {

        fun v2pGetTitle(type: Int): String

        fun v2pSendFeedback(param: FeedbackSendParam)
    }
}
