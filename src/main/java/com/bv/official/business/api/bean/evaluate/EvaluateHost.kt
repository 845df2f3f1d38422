/*
 * Immutable holder for a host's place, address, name, port and numeric type.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateHost(
    val homePlace: String,
    val host: String,
    val hostName: String,
    val port: Int,
    val type: Int
)
