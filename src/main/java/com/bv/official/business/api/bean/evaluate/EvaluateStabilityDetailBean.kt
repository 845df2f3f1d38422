/*
 * Holds stability evaluation details in read-only, nullable properties; like the speed details,
 * its chart uses EvaluateCompareChart entries.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateStabilityDetailBean(
    val avgDisconnectTimes: Double?,
    val avgReconnectCost: Double?,
    val chart: List<EvaluateCompareChart>?,
    val describe: String?,
    val level: String?,
    val levelNum: Int?,
    val score: Double?,
    val top: Double?
)
