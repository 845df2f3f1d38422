/*
 * Defines the MVP contract for the broker comparison screen. The view asks the presenter to query,
 * the presenter gets an Observable list of compare beans from the model, and it pushes that list
 * back to the view.
 */
package com.bv.official.home.brokervs

import com.bv.official.business.api.bean.home.HomeBrokerCompareBean
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerVsContract {
    interface View : IBaseView {
        fun p2vShowRecommendBroker(recommendBrokers: List<HomeBrokerCompareBean>)
    }


    interface Presenter : IBasePresenter {
        fun v2pQueryRecommendBroker()
    }

    interface Model : IBaseModel {
        fun p2mQueryRecommendBroker(): Observable<List<HomeBrokerCompareBean>>
    }

}
