/*
 * Defines the view, presenter and model roles for the broker comparison screen. The view calls the
 * presenter's v2p methods. The presenter fetches data through the model's p2m methods and delivers
 * results back through the view's p2v methods.
 */
package com.bv.official.home.compared

import com.bv.official.business.api.bean.broker.BrokerCompareParam
import com.bv.official.business.api.bean.broker.BrokerRecommendedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedNetBean
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerComparedContract {

    interface View : IBaseView {
        fun p2vCompareInfo(list: List<BrokerVsComparedBean>)
        /**
         * Called only after a failed compare request, once the toast is shown.
         */
        fun p2vCompareInfoFail()
        fun p2vShowRecommendedBrokerList(list: List<BrokerRecommendedBean>)
    }

    interface Presenter : IBasePresenter {
        fun v2pCompareInfo(param: BrokerCompareParam)
        fun v2pGetRecommendedBroker()
    }

    interface Model : IBaseModel {
        /**
         * Returns network beans; the presenter converts each one into a BrokerVsComparedBean
         * before the view sees it.
         */
        fun p2mCompareInfo(param: BrokerCompareParam): Observable<List<BrokerVsComparedNetBean>>
        fun p2mGetRecommendedBroker(): Observable<List<BrokerRecommendedBean>>
    }
}
