/*
 * Holds speed evaluation details in read-only, nullable properties; as a data class, equality
 * compares all nine properties.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateSpeedDetailBean(
    val avgTradeSpeed: Double?,
    val chart: List<EvaluateCompareChart>?,
    val describe: String?,
    val level: String?,
    val levelNum: Int?,
    val maxTradeSpeed: Double?,
    val minTradeSpeed: Double?,
    val score: Double?,
    val top: Double?
)
