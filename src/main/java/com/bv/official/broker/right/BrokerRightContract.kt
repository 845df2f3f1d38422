/*
 * Declares the model, view and presenter roles for the broker rights list: the model fetches one
 * page by broker id, index and type, and the view takes each page with a refresh flag and a signal
 * when loading ends.
 */
package com.bv.official.broker.right

import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.bv.official.business.api.bean.right.RightListBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface BrokerRightContract {
    interface Model : IBaseModel {
        fun p2mRelatedRights(
            brokerId: String,
            index: Int,
            type: Int
        ): Observable<RxResponse<BrokerRelatedRightsBean>>
    }

    interface View : IBaseView {
        fun p2vShowDataList(
            refresh: Boolean,
            list: List<RightListBean>
        )

        fun p2vLoadFinish()
    }

    interface Presenter : IBasePresenter
}
