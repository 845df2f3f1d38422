/*
 * A serializable fee entry with an id, a name, an integer type code and a numeric value.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerAccountFee(
    var id: Long = 0,
    var name: String = "",
    var type: Int = 0,
    var value: Double = 0.0
) : Serializable
