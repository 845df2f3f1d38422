/*
 * Declares the contract for binding an email to an account. The presenter takes the bind request
 * from the view, the model returns the server response as an Observable, and the view receives one
 * of three outcomes: an error message, the bound user, or a password-check step.
 */
package com.bv.official.login.email.bind

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.BindEmailParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BindEmailContract {
    interface View : IBaseView {
        fun p2vShowBindError(errMsg: String)

        fun p2vShowBindSuccess(userBean: UserBean)

        fun p2vShowEmailCheckPwd(bindEmail: BindEmailParam)
    }

    interface Presenter : IBasePresenter {
        fun v2pBindEmail(emailParam: BindEmailParam, bindEmail: String)
    }

    interface Model: IBaseModel {
        fun p2mBindEmail(emailParam: BindEmailParam): Observable<RxResponse<UserBean>>
    }
}
