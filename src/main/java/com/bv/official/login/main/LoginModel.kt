/*
 * Passes the third-party sign-in parameters straight to ApiManager.loginApi.postThirdPartSingIn
 * and returns its Observable unchanged, keeping no state of its own.
 */
package com.bv.official.login.main

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.SignInByThirdParam
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

class LoginModel : LoginContract.Model {
    override fun p2mSignByThirdPlatform(thirdParam: SignInByThirdParam): Observable<RxResponse<UserBean>> =
        ApiManager.loginApi.postThirdPartSingIn(thirdParam)
}
