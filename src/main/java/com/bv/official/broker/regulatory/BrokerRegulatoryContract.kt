/*
 * Defines the regulatory screen's three roles. The view displays a fetched BrokerRegulatoryBean,
 * the presenter takes the broker and regulatory ids from the view, and the model returns the
 * response as an RxJava Observable for the presenter to subscribe to.
 */
package com.bv.official.broker.regulatory

import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerRegulatoryContract {
    interface View : IBaseView {
        fun p2vShowBrokerRegulatory(regulatoryBean: BrokerRegulatoryBean)
    }

    interface Presenter : IBasePresenter {
        fun v2pQueryBrokerRegulatory(brokerId: Long, regulatoryId: Long)
    }

    interface Model : IBaseModel {
        fun p2mQueryBrokerRegulatory(
            brokerId: Long,
            regulatoryId: Long
        ): Observable<RxResponse<BrokerRegulatoryBean>>
    }
}
