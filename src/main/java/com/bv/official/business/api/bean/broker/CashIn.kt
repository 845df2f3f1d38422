package com.bv.official.business.api.bean.broker

/**
 *  cash in bean
 */

data class CashIn(
    var arrivalTime: String? = "",
    var brokerId: String? = "",
    var cost: String? = "",
    var exchangeRate: String? = "",
    var id: String? = "",
    var name: String? = "",
    var type: String? = "",
    var url: String? = ""
)
