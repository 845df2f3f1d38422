/*
 * Sets out the roles in account deletion. The view gets a success or error callback, the presenter
 * takes a uid from the view, and the model returns the network call as an Observable.
 */
package com.bv.official.mine.setting.delete

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface DeleteAccountContract {
    interface View : IBaseView{
        fun p2vRequestSuccess()
        fun p2vRequestError()
    }
    interface Presenter : IBasePresenter{
        fun v2pLogoutAccount(uid: Long)
    }
    interface Model : IBaseModel {
        fun p2mLogoutAccount(uid: Long): Observable<RxResponse<String>>
    }
}
