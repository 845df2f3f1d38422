/*
 * Supplies the regulator list data by forwarding the continent code, country codes and keyword
 * unchanged to the regulator API. The presenter receives the resulting Observable of a paged
 * response.
 */
package com.bv.official.home.regulators

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.RegulatorListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Description: 机构列表
 *
 */
class RegulatorListModel : RegulatorListContract.Model {

    override fun p2mLoadRegulatorList(
        continentCode: String?,
        countryCodes: List<String>?,
        keyword: String?
    ): Observable<RxResponse<RxPageNormal<RegulatorListBean>>> {
        return ApiManager
            .regulatorApi
            .queryRegulatorsList(continentCode, countryCodes, keyword)

    }
}
