/*
 * Builds the email sign-up request by wrapping email and password in SignUpByEmailParam and
 * returning the login API's postSignUpByEmail Observable unchanged. Subscription and lifecycle
 * binding are left to EmailSignUpPresenter.
 */
package com.bv.official.login.sign.up

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.SignUpByEmailParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class EmailSignUpModel : EmailSignUpContract.Model {
    override fun p2mRegisterUser(
        email: String,
        password: String,
    ): Observable<RxResponse<UserBean>> {
        val param = SignUpByEmailParam(email, password)
        return ApiManager.loginApi
            .postSignUpByEmail(param)
    }
}
