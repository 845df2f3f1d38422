/*
 * Declares the three roles for the broker-account screen. The activity calls the presenter's v2p
 * method with the broker id and implements the p2v method that receives the account list. The
 * model's p2m method returns the server query as an Observable of RxResponse wrapping that list.
 */
package com.bv.official.broker.account

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerAccountContract {
    interface View : IBaseView {
        fun p2vShowAccountList(accountList: List<BrokerAccountBean>)
    }

    interface Presenter : IBasePresenter {
        fun v2pQueryBrokerAccount(brokerId: Long)
    }

    interface Model : IBaseModel {
        fun p2mQueryBrokerAccount(brokerId: Long): Observable<RxResponse<List<BrokerAccountBean>>>
    }
}
