/*
 * Serializable request payload carrying a broker id and a flag for whether that broker is
 * collected.
 */
package com.bv.official.business.api.param.broker

import java.io.Serializable

data class BrokerCollectionParam(
    var brokerId: Long = 0,
    var collected: Boolean = false
) : Serializable
