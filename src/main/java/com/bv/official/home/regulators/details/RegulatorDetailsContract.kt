/*
 * Declares the three roles of the regulator details screen. The model returns Observables of
 * wrapped responses for the details and for paged broker lists. The presenter is driven by the
 * view with an id, a name and a sort type. The view is handed the details, broker pages,
 * completion, and the empty and error states of a refresh.
 */
package com.bv.official.home.regulators.details

import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.business.api.bean.home.RegulatorDetailsBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

interface RegulatorDetailsContract {

    interface Model : IBaseModel {

        fun p2mQueryRegulatory(
            regulatorId: Long,
            regulatorName: String
        ): Observable<RxResponse<RegulatorDetailsBean>>

        /**
         * sortType and index are forwarded unchanged by the model to the broker query, which also
         * sends a fixed page size.
         */
        fun p2mLoadRegulatorBrokerList(
            regulatorName: String,
            sortType: Int,
            index: Int
        ): Observable<RxResponse<RxPageNormal<RegulatorBrokerBean>>>
    }

    interface Presenter : IBasePresenter {

        fun v2pInitParam(regulatorId: Long, regulatorName: String, sortType: Int)

        fun v2pQueryRegulatory(regulatorId: Long, regulatorName: String)

        fun v2pGenerateHtml(title: String, content: String): String
    }

    interface View : IBaseView, OnAnalysisListener {

        fun p2vShowRegulatorDetails(detailsBean: RegulatorDetailsBean)

        fun p2vLoadFinish()

        fun p2vShowBrokerList(refresh: Boolean, dataList: List<RegulatorBrokerBean>)

        fun p2vShowBrokerRefreshEmpty()

        /**
         * message is nullable, so the view has to cope with an error that carries no text.
         */
        fun p2vShowBrokerRefreshError(message: String?)

    }

}
