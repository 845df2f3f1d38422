/*
 * Serializable record holding a count, a type code and a Long value, all mutable.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerTagLabelCount(
    var count: Int = 0,
    var type: Int = 0,
    var value: Long = 0L,
) : Serializable
