/*
 * Broker list entry that can be passed through Java serialization; it has no defaults, so all four
 * fields must be given.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class SpreadAllBrokerListBean(
    var id: Long,
    var logo: String,
    var riskLevel: Int,
    var value: String
):Serializable
