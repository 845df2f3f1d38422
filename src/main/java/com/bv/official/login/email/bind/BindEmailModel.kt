/*
 * Implements the model half of the email-binding contract by passing the request parameters
 * unchanged to the login API's bind-email call and returning its Observable.
 */
package com.bv.official.login.email.bind

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.BindEmailParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BindEmailModel: BindEmailContract.Model {
    override fun p2mBindEmail(emailParam: BindEmailParam): Observable<RxResponse<UserBean>> {
        return ApiManager.loginApi.postBindEmail(emailParam)
    }
}
