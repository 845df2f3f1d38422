/*
 * Declares the view, presenter and model roles for sending a verification email. The view asks
 * through v2pSendEmail, and the model returns the send as an Observable. The outcome comes back to
 * the view's two p2v methods.
 */
package com.bv.official.mine.email

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface EmailVerifyContract {

    interface View : IBaseView {
        fun p2vShowSendSuccess(email: String)
        fun p2vShowSendError(failMsg: String)
    }

    interface Presenter : IBasePresenter{
        fun v2pSendEmail(email: String)
    }

    interface Model : IBaseModel {
        fun p2vSendEmail(email: String): Observable<RxResponse<String>>
    }
}
