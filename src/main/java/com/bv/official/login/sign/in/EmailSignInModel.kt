/*
 * Model side of email sign-in. It wraps the email and password in SignInByEmailParam, posts them
 * through the login API, and returns that Observable without subscribing, leaving threading and
 * subscription to the caller.
 */
package com.bv.official.login.sign.`in`

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.SignInByEmailParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class EmailSignInModel : EmailSignInContract.Model {

    override fun p2mLoginByEmail(email: String, password: String): Observable<RxResponse<UserBean>> {
        return ApiManager.loginApi.postLoginByEmail(SignInByEmailParam(email, password))
    }
}
