/*
 * Describes one favorited broker entry: logo, name, website, rating figures and regulators,
 * serializable, with a default for every field.
 */
package com.bv.official.business.api.bean.mine

import com.bv.official.ui.utils.joinToStringOrDash
import java.io.Serializable

data class MineFavoritesLIstBeanItem(
    var brokerId: Long = 0L,
    var brokerLogo: String = "",
    var brokerName: String = "",
    var collected: Boolean = false,
    var questionContent: String? = "",
    var regulators: List<String> = emptyList(),
    var reviews: Int = 0,
    var riskLevel: Int = 0,
    var score: Double = 0.0,
    var uid: Int = 0,
    var website: String = ""
): Serializable {

    /**
     * Computed on each read from regulators, so it follows later changes to the list.
     */
    val regulatorText: String
        get() = regulators.joinToStringOrDash()
}
