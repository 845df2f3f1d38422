/*
 * Pairs a numeric sort type code, which can be changed, with its fixed text.
 */
package com.bv.official.business.api.bean.broker

data class BrokerSortTypeBean(
    var type: Int = 0,
    val typeText: String = ""
)
