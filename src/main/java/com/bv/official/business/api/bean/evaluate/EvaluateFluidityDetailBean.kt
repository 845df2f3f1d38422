/*
 * Holds one symbol's fluidity result: level text and number, chart points, and an optional score
 * and top value.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateFluidityDetailBean(
    val avgOfferTimes: Double,
    val bvSymbol: String,
    val chart: List<EvaluateCompareChart>,
    val describe: String,
    val level: String,
    val levelNum: Int,
    val score: Double?,
    val top: Double?,
)
