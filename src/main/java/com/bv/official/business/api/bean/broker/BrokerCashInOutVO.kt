package com.bv.official.business.api.bean.broker

/**
 * 出入金列表
 */
data class BrokerCashInOutVO(
    var cashInList: List<CashIn> = emptyList(),
    var cashOutList: List<CashOut> = emptyList()
)
