/*
 * Serializable broker score; every field has a default, and only score may be null.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerScoreBean(
    var logo: Int = 0,
    var score: Double? = 0.0,
    var desc: String = ""
) : Serializable
