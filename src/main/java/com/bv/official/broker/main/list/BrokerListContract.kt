/*
 * Declares the view, presenter and model roles of the broker list screen. The presenter receives
 * filter parameters, a country, an Int sort type and the red/black satisfaction choice. The model
 * returns an Observable of a paged broker response. The view receives the resulting list with a
 * refresh flag, and a separate load-finished signal.
 */
package com.bv.official.broker.main.list

import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface BrokerListContract {
    interface View : IBaseView {
        fun p2vShowList(refresh: Boolean, dataList: List<BrokerListBean>)
        fun p2vLoadFinish()
    }

    interface Presenter : IBasePresenter {
        fun v2pUpdateAdvancedParam(params: InquirePlatformWholeParams)
        fun v2pSetSupportBrokerCountry(countryBean: CommonCountryBean)
        fun v2pUpdateSortType(sortType: Int)
        /**
         * Takes the row binder too, since its sortType is what selects the red or black
         * satisfaction display in each row.
         */
        fun v2pUpdateParamSatisfaction(brokerListBinder: BrokerListBinder, satisfactionRed: Boolean)
    }

    interface Model : IBaseModel {
        fun p2mLoadBrokerList(requestParam: InquirePlatformWholeParams): Observable<RxResponse<RxPageBroker<BrokerListBean>>>
    }
}
