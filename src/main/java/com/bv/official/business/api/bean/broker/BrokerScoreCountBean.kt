/*
 * Serializable data holder pairing a score id with a count.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerScoreCountBean(
    var scoreId: Int = 0,
    var count: Int = 0
): Serializable
