/*
 * One regulator record whose fields default to empty or zero.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

/**
 * Implements Serializable for Java object serialization, and every field type is itself
 * serializable.
 */
data class BrokerRegulatoryBean(
    var country: String = "",
    var effectiveTime: Long = 0L,
    var flagLogo: String = "",
    var number: String = "",
    var rating: Int = 0,
    var regulator: String = "",
    var fullName: String = "",
    var regulatorId: Long = 0,
    var regulatorLogo: String = "",
    var status: Int = 0,
) : Serializable
