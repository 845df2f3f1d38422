/*
 * Holds one symbol's spread, price and swap figures for a broker account and maps them onto a new
 * SpreadOverviewBean.Data; the account id, type id and type name are not stored here, so the
 * caller passes them in.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.ui.utils.orDash
import java.io.Serializable

/**
 * Broker 用户点差概览
 */
data class BrokerAccountCenterSymbol(
    var avgSpreadOfDay: String = "",
    var boundName: String = "",
    var dataCenterName: String = "",
    var id: Long = 0L,
    var maxSpreadOfDay: Int = 0,
    var realTimePrice: String = "",
    var realTimeSpread: String = "",
    var stopsLevel: Int = 0,
    var swapLong: Double = 0.0,
    var swapShort: Double = 0.0
) : Serializable {

    fun toSpreadOverviewBeanData(
        accountId: Long,
        accountTypeId: Long,
        accountTypeName: String
    ): SpreadOverviewBean.Data {
        val data = SpreadOverviewBean.Data()
        data.accountId = accountId
        data.accountTypeId = accountTypeId
        data.accountTypeName = accountTypeName
        data.averageOfDay = avgSpreadOfDay.orDash()
        // The symbol carries a single real-time price, so buy stays null and that price goes to
        // sell.
        data.buy = null
        data.sell = realTimePrice
        data.spread = realTimeSpread
        data.swapLong = swapLong
        data.swapShort = swapShort
        data.symbolId = id
        data.leftTitle = boundName
        data.stopsLevel = stopsLevel
        data.maxSpreadOfDay = maxSpreadOfDay
        return data
    }
}
