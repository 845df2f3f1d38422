/*
 * Holds one broker cash-out record; every field is a nullable string that starts empty.
 */
package com.bv.official.business.api.bean.broker

data class CashOut(
    var arrivalTime: String? = "",
    var brokerId: String? = "",
    var cost: String? = "",
    var exchangeRate: String? = "",
    var id: String? = "",
    var name: String? = "",
    var type: String? = "",
    var url: String? = ""
)
