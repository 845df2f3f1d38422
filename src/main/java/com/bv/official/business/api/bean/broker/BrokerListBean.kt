/*
 * Carries one broker row parsed by Gson, with every field defaulted so absent JSON keys keep zero
 * or empty values, plus two derived display strings.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.ui.utils.joinToStringOrDash
import com.bv.official.ui.utils.replaceLine
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrokerListBean(
    var dealRate: Double = 0.0,
    var depositUnit: String = "",
    var id: Long = 0,
    var brokerId: Long = 0,
    var logo: String = "",
    var maxLeverage: Int = 0,
    var minDeposit: Double = 0.0,
    @SerializedName("brokerName")
    var name: String = "",
    var regulatorMaxLevel: Int = 0,
    var regulators: List<String>? = listOf(),
    var riskLevel: Int = 0,
    var riskLevelStr: String = "",
    var riskTip: String = "",
    var totalScore: Double = 0.0,
    var questionContent: String = ""
) : Serializable {
    /**
     * Computed on each read with no backing field, so Gson neither fills nor writes it; the
     * nullable regulators list goes straight to the extension.
     */
    val regulatorText: String
        get() = regulators.joinToStringOrDash()
    /**
     * Gson fills name from the JSON key brokerName, and this same-named getter returns that value
     * after replaceLine.
     */
    val brokerName: String
        get() = name.replaceLine()
}
