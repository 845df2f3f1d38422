/*
 * Carries a broker's total comparison score, which defaults to 8.4.
 */
package com.bv.official.business.api.bean.broker

data class BrokerVsAccountBean(
    var totalScore:Float=8.4F
)
