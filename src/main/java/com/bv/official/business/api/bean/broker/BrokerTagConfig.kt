/*
 * Serializable pair of a mutable Long id and a string value.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerTagConfig(
    var id: Long = 0L,
    var value: String = ""
) : Serializable
