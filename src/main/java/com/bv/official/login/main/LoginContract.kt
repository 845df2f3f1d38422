/*
 * Defines the third-party sign-in contract. The Presenter takes a ThirdUserBean from the screen,
 * and the Model posts a SignInByThirdParam and returns an Observable of the wrapped UserBean. The
 * View then receives one of four outcomes: success, a bind-email request, an error message, or a
 * log-out dialog carrying the user.
 */
package com.bv.official.login.main

import com.bv.official.business.api.bean.login.ThirdUserBean
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.SignInByThirdParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface LoginContract {
    interface Model : IBaseModel {
        fun p2mSignByThirdPlatform(thirdParam: SignInByThirdParam): Observable<RxResponse<UserBean>>
    }

    interface View : IBaseView {
        fun p2vShowSignByThirdPlatformSuccess(userBean: UserBean)

        fun p2vShowSignByThirdPlatformBindEmail(thirdUserBean: ThirdUserBean)

        fun p2vShowSignByThirdPlatformError(errMsg: String)

        fun p2vShowLogOutDialog(userBean: UserBean)
    }

    interface Presenter : IBasePresenter {
        fun v2pSignByThirdPlatform(thirdUserBean: ThirdUserBean)
    }
}
