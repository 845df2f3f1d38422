/*
 * Holds one broker search result, with every field defaulted, plus two read-only display values
 * that are recomputed from the mutable fields on each read.
 */
package com.bv.official.business.api.bean.home

import com.bv.official.ui.utils.joinToStringOrDash
import com.bv.official.ui.utils.replaceLine

data class SearchBrokerBean(
    var id: Long = 0L,
    var name: String = "",
    var logo: String = "",
    var totalScore: Double = 0.0,
    var riskLevel: Int = 0,
    var rank: String = "",
    var regulatorList: List<SearchRegulatorBean>? = listOf(),
    var questionContent: String = ""
) {

    val regulator: String
        get() {
            // A null and an empty regulatorList both return "-" before any mapping runs.
            if (regulatorList.isNullOrEmpty()) {
                return "-"
            } else {
                return regulatorList?.map { it.regulatorName }.joinToStringOrDash()
            }
        }


    val brokerName: String
        get() = name.replaceLine()
}
