/*
 * Defines the question-detail contract. The presenter queries a question by id and sets its follow
 * state. The model turns each request into an API Observable. The view shows the details or an
 * error message, and also implements OnAnalysisListener.
 */
package com.bv.official.right.details.question

import com.bv.official.business.api.bean.right.QuestionDetailsBean
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

/** 问答详情的协议接口 */
interface QuestionContract {

    interface View : IBaseView, OnAnalysisListener {
        /** 显示问答详情 */
        fun p2vShowQuestionDetails(detailsBean: QuestionDetailsBean)

        /** 显示出错消息 */
        fun p2vShowQuestionError(errMsg: String?)
    }

    interface Presenter : IBasePresenter {
        fun v2pQueryQuestionDetails(questionId: Long)

        /**
         * The model's follow call takes a RightFollowQuestionParam rather than the raw id and
         * flag, so the presenter has to build that param.
         */
        fun v2pFollowQuestion(questionId: Long, selected: Boolean)
    }

    interface Model : IBaseModel {
        fun p2mQueryQuestionDetails(questionId: Long): Observable<RxResponse<QuestionDetailsBean>>

        fun p2mFollowQuestion(param: RightFollowQuestionParam): Observable<RxResponse<String>>
    }
}
