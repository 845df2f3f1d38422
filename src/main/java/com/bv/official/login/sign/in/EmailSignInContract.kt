package com.bv.official.login.sign.`in`

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

/**
 * signin 使用邮箱登录
 *
 */
class EmailSignInContract {

    /**
     * The presenter calls exactly one of these per login response, or neither when the sub code is
     * 000014.
     */
    interface View : IBaseView {
        /**
         * P2v show signin result 成功登录后
         *
         */
        fun p2vShowLoginSuccess(userBean: UserBean)

        /**
         * P2v show signin error 登录异常情况
         *
         */
        fun p2vShowLoginError(errMsg: String)
    }

    interface Presenter : IBasePresenter {
        /**
         * V2p login by email 邮箱登录
         *
         */
        fun v2pLoginByEmail(email: String, password: String)
    }

    /**
     * Returns the raw response; the presenter reads subCode and bodyMessage to decide the outcome.
     */
    interface Model : IBaseModel {
        /**
         * P2m signin by email 邮箱登录
         *
         */
        fun p2mLoginByEmail(email: String, password: String): Observable<RxResponse<UserBean>>
    }
}
