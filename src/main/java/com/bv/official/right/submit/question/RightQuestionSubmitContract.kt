/*
 * Defines the contract for submitting a question. The view calls v2p methods on the presenter, the
 * presenter calls p2m methods on the model, and results come back through the p2v methods on the
 * view.
 */
package com.bv.official.right.submit.question

import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.param.right.RightAskQuestionParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface RightQuestionSubmitContract {

    interface View : IBaseView {
        fun p2vShowSendSuccess(questionBean: QuestionListBean)
        fun p2vShowSendError(errMsg: String)
    }

    interface Presenter : IBasePresenter {
        /**
         * countryCode may be omitted; title, content and brokerName must be non-null.
         */
        fun v2pAskQuestion(title: String, content: String, brokerName: String, countryCode: String? = null)
        fun v2pSaveCache(questionCache: QuestionCache)
        fun v2pGetCache() : QuestionCache
    }

    interface Model : IBaseModel {
        fun p2mAskQuestion(param: RightAskQuestionParam): Observable<RxResponse<QuestionListBean>>
        fun p2mSaveCache(questionCache: QuestionCache)
        fun p2mReadCache() : QuestionCache
        /**
         * Removes the draft that p2mSaveCache stored.
         */
        fun p2mClearCache()
    }

}
