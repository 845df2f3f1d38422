/*
 * Sets the view, presenter and model roles for loading one broker's service data. The prefixes
 * name each call's direction: the view asks the presenter (v2p), the presenter asks the model
 * (p2m) and the result returns to the view (p2v).
 */
package com.bv.official.broker.service

import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerServiceContract {
    interface View: IBaseView {
        fun p2vShowBrokerService(serviceBean: BrokerServiceBean)
    }

    interface Presenter: IBasePresenter {
        fun v2pQueryBrokerService(brokerId: Long)
    }

    interface Model: IBaseModel {
        fun p2mQueryBrokerService(brokerId: Long): Observable<RxResponse<BrokerServiceBean>>
    }
}
