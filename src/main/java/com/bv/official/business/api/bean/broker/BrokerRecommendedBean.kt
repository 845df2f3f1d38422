/*
 * Recommended broker's id, name and logo, defaulting to zero and empty.
 */
package com.bv.official.business.api.bean.broker

data class BrokerRecommendedBean(
    var brokerId: Int = 0,
    var brokerName: String = "",
    var logo: String = "",
)
