/*
 * Defines the password-change contract: the view hands an UpdatePwdParam to the presenter, the
 * presenter passes it to the model, which returns an Observable of the server response, and the
 * view exposes success and failure callbacks.
 */
package com.bv.official.mine.password

import com.bv.official.business.api.param.mine.UpdatePwdParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface ChangPasswordContract {
    interface Model : IBaseModel {
        fun p2mUpdatePwd(bean: UpdatePwdParam): Observable<RxResponse<String>>
    }

    interface View : IBaseView {
        fun p2vChangeSuccess()
        fun p2vChangeFail()
    }

    interface Presenter : IBasePresenter {
        fun v2pUpdatePwd(bean: UpdatePwdParam)
    }

}
