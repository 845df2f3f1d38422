/*
 * Contract for the nickname change flow. The view passes the raw string to the presenter, and the
 * presenter wraps it in MineNicName for the model. The model returns an Observable of the server
 * response, and the presenter reports success back through p2vChangeSuccess.
 */
package com.bv.official.mine.edit

import com.bv.official.business.api.param.mine.MineNicName
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

/**
 * 更改昵称
 *
 */
interface EditCommonContract {

    interface Model : IBaseModel {
        /***
         * 更改昵称
         */
        fun p2mUpDateUserNicName(nicName: MineNicName): Observable<RxResponse<String>>
    }

    interface View : IBaseView {
        fun p2vChangeSuccess(nicName: String)
    }

    interface Presenter : IBasePresenter {
        /***
         * 更改昵称
         */
        fun v2pUpDateUserNicName(nicName: String)
    }
}
