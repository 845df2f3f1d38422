/*
 * Pairs a nullable broker list with string keys, both defaulting empty.
 */
package com.bv.official.business.api.bean.home

data class SpreadBrokerListBean(
    var brokerList: List<HomeBrokerShortBean>? = emptyList(),
    var keys: List<String>? = emptyList(),
)
