/*
 * Declares the three MVP roles for the cash records screen. The view asks the presenter through
 * v2p calls, the presenter fetches through the model's p2m calls, and it pushes results back
 * through p2v calls.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

/**
 *<Broker> MVP.Model, View, Presenter
 */
interface BrokerDepositContract {

    interface Model : IBaseModel {

        fun p2mQueryBrokerCash(brokerId: Long): Observable<RxResponse<BrokerCashBean>>

    }

    interface View : IBaseView {
        fun p2vShowBrokerCash(cashBean: BrokerCashBean)
    }

    interface Presenter : IBasePresenter {

        fun v2pQueryBrokerCash(brokerId: Long)

    }


}
