/*
 * Holds one symbol's spread, swap and stops-level values; every field has a default, so a
 * no-argument constructor exists.
 */
package com.bv.official.business.api.bean.broker

data class CenterSymbol(
    var avgSpreadOfDay: Double = 0.0,
    var boundName: String? = "",
    var dataCenterName: String? = "",
    var id: String? = "",
    var maxSpreadOfDay: String? = "",
    var realTimePrice: Any? = Any(),
    var realTimeSpread: Any? = Any(),
    var stopsLevel: String? = "",
    var swapLong: Double = 0.0,
    var swapShort: Double = 0.0
)
