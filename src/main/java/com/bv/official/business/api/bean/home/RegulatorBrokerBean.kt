package com.bv.official.business.api.bean.home

import java.io.Serializable

/**
 * Broker authorised by a regulator; founded 0 means unknown.
 */
data class RegulatorBrokerBean(
    var id: Long = 0L,
    var name: String = "",
    var logo43: String = "",
    var number: String? = "",
    var founded: Long = 0L
) : Serializable
