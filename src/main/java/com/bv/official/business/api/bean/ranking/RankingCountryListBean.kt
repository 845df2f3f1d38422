/*
 * Serializable holder for a country ranking list; each entry has a name and a logo address, both
 * with placeholder defaults.
 */
package com.bv.official.business.api.bean.ranking

import java.io.Serializable

data class RankingCountryListBean(
    var countryList: List<RankingCountryBean> = ArrayList()
) : Serializable {
    data class RankingCountryBean(
        var countryName: String = "Text Name",
        var countryLogo: String = "https://img.cdn.example/stage/image/20210125/ALIOSS/1611557585000"
    ) : Serializable
}
