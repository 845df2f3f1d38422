/*
 * Holds slippage evaluation details in read-only properties; each one is nullable, so callers must
 * handle every missing value.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateSlippageDetailBean(
    val avgSlippage: Double?,
    val bvSymbol: String?,
    val chart: List<EvaluateSlippageChart>?,
    val describe: String?,
    val level: String?,
    val levelNum: Int?,
    val positiveSlippagePr: Double?,
    val score: Double?,
    val slippagePr: Double?
)
