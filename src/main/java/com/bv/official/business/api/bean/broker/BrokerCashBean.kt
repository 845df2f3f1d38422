package com.bv.official.business.api.bean.broker

import java.io.Serializable

/**
 * 出入金列表
 */
data class BrokerCashBean(
    var cashInList: List<CashItemBean>? = emptyList(),
    var cashOutList: List<CashItemBean>? = emptyList()
) : Serializable
