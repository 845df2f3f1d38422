/*
 * Declares the three roles of the email sign-up flow. The view takes exactly one of three
 * registration outcomes, the presenter takes email and password from the view, and the model turns
 * them into an RxJava Observable of the server's wrapped UserBean response.
 */
package com.bv.official.login.sign.up

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

class EmailSignUpContract {

    interface View : IBaseView {

        /**
         * 注册成功
         */
        fun p2vRegisterUserSuccess(userBean: UserBean)

        /**
         * 注册失败，邮箱被使用过
         */
        fun p2vRegisterUserEmailUsed()

        /**
         * 注册失败，其他错误
         */
        fun p2vRegisterUserError(errMsg: String)
    }

    interface Presenter : IBasePresenter {

        /**
         * 注册
         */
        fun v2pRegisterUser(email: String, password: String)

    }

    interface Model : IBaseModel {
        /**
         * 注册
         */
        fun p2mRegisterUser(
            email: String,
            password: String,
        ): Observable<RxResponse<UserBean>>

    }
}
