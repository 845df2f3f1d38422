/*
 * Holds spread evaluation details; bvSymbol is the only non-nullable property, so every instance
 * must supply it.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateSpreadDetailBean(
    val avgSpread: Double?,
    val bvSymbol: String,
    val chart: List<EvaluateChart>?,
    val describe: String?,
    val level: String?,
    val levelNum: Int?,
    val maxSpread: Double?,
    val multipleOfAvg: Double?,
    val score: Double?
)
