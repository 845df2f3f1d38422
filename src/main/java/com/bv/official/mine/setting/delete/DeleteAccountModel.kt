/*
 * Sends the uid to the login API's deleteLoginUser call and returns its Observable for the
 * presenter to subscribe to.
 */
package com.bv.official.mine.setting.delete

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

class DeleteAccountModel() : DeleteAccountContract.Model {
    override fun p2mLogoutAccount(uid: Long): Observable<RxResponse<String>> {
        return ApiManager.loginApi.deleteLoginUser(uid)
    }
}
