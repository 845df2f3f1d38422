/*
 * Holds one broker cash item; fields are non-null, with ids and type kept as numbers.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java serialization.
 */
data class CashItemBean(
    var arrivalTime: String = "",
    var brokerId: Long = 0,
    var cost: String = "",
    var exchangeRate: String = "",
    var id: Long = 0,
    var name: String = "",
    var type:Int = 0,
    var url: String = ""
):Serializable
