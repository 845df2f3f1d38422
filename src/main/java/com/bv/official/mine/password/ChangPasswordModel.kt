/*
 * Supplies the model side by returning the update-password request from ApiManager.mineApi
 * unchanged, holding no state, so the presenter applies all transformation and subscription.
 */
package com.bv.official.mine.password

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.mine.UpdatePwdParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class ChangPasswordModel : ChangPasswordContract.Model {

    override fun p2mUpdatePwd(bean: UpdatePwdParam): Observable<RxResponse<String>> {
        return ApiManager.mineApi.updatePwd(bean)
    }

}
