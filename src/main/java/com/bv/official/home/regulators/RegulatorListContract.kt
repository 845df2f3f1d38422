/*
 * Declares the regulator list contract. Model fetches a page of regulators filtered by continent,
 * country codes and keyword. Presenter receives the same filters from the view, and View shows the
 * rows and is told when loading finishes.
 */
package com.bv.official.home.regulators

import com.bv.official.business.api.bean.home.RegulatorListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface RegulatorListContract {
    interface Model : IBaseModel {
        /**
         * All filters default to null, so callers can pass only the filters they need.
         */
        fun p2mLoadRegulatorList(
            continentCode: String? = null,
            countryCodes: List<String>? = null,
            keyword: String? = null
        ): Observable<RxResponse<RxPageNormal<RegulatorListBean>>>
    }

    interface View : IBaseView {
        fun p2vShowList(refresh: Boolean, dataList: List<RegulatorListBean>)
        fun p2vLoadFinish()
    }

    interface Presenter : IBasePresenter {
        /**
         * Unlike the Model method, continentCode has no default here and cannot be null, so the
         * view must always supply it.
         */
        fun v2pInitParam(
            continentCode: String,
            countryCodes: List<String>? = null,
            keyword: String? = null
        )
    }
}
