/*
 * Declares the roles of the forgot-password flow. The presenter reports the send outcome through
 * the View's p2v methods, the view starts a send with v2pSendEmail, and the Model supplies the
 * request stream.
 */
package com.bv.official.login.email.forget

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface ForgetPasswordContract {

    interface View : IBaseView {
        fun p2vShowSendSuccess(email: String)
        fun p2vShowSendError(failMsg: String)
        fun p2vShowInputError(msg: String)
    }

    interface Presenter : IBasePresenter {
        fun v2pSendEmail(email: String)
    }

    interface Model : IBaseModel {
        fun p2vSendEmail(email: String): Observable<RxResponse<String>>
        /**
         * Generic so that the cooldown check, which only completes or errors, can be put in front
         * of a stream of any element type.
         */
        fun <T : Any> mCheckSendEmailSpace(): Observable<T>
    }
}
