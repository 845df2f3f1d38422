/*
 * Defines the broker main screen's MVP contract. The view receives the country found by IP and the
 * sort-type lists. The presenter starts the country query, stores and returns the chosen country,
 * and loads sort types. The model returns the IP lookup as an RxJava Observable of RxResponse.
 */
package com.bv.official.broker.main

import com.bv.official.business.api.bean.broker.BrokerSortTypeBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface BrokerContract {
    interface View : IBaseView {
        fun v2pQuerySupportBrokerCountryByIpSuccess(platformIpCountryBean: CommonCountryBean)

        fun p2vShowSortTypes(sortTypeList:List<BrokerSortTypeBean>,initSortType:Int)

        /**
         * Takes a single sort type, unlike p2vShowSortTypes, which takes the full list.
         */
        fun p2vInsertFirstSortTypes(sortType:BrokerSortTypeBean)
    }

    interface Presenter : IBasePresenter {
        fun v2pQuerySupportBrokerCountryByIp()

        fun v2pSetSupportBrokerCountry(supportPlatformCountry : CommonCountryBean)

        /**
         * The nullable return means callers must handle the case where no country is available.
         */
        fun v2pGetSupportBrokerCountry():CommonCountryBean?

        fun v2pSetInitSortType(initSortType:Int)

        fun v2pLoadSortType()

        fun v2pGetStatisticsName(type:Int):String
    }

    interface Model : IBaseModel {
        fun p2mQuerySupportBrokerCountryByIp(): Observable<RxResponse<CommonCountryBean>>
    }
}
