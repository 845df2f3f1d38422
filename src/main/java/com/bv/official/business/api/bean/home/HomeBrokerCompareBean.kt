/*
 * Describes one broker's comparison figures as a Serializable record, with zero, empty-string or
 * empty-list defaults for any argument left out.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

/**
 * The list fields are nullable, so callers must handle null as well as an empty list.
 */
data class HomeBrokerCompareBean(
    var brokerId: Long = 0,
    var costScore: Double = 0.0,
    var founded: Int = 0,
    var headquarters: String = "",
    var marketScore: Double = 0.0,
    var maxLeverage: Int = 0,
    var minDepositUnit: List<String>? = emptyList(),
    var minDepositValue: Double = 0.0,
    var name: String = "",
    var platformScore: Double = 0.0,
    var regulator: List<String>? = emptyList(),
    var riskLevel: Int = 0,
    var serviceScore: Double = 0.0,
    var totalScore: Double = 0.0,
    var type: List<String>? = emptyList()
): Serializable
