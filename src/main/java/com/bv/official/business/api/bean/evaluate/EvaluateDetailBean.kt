/*
 * Carries one account's evaluation of a broker as an immutable data class. It holds an overall
 * score, six per-dimension level numbers and the matching detail objects or lists, and any of
 * these may be null.
 */
package com.bv.official.business.api.bean.evaluate

/**
 * Generated equals, hashCode and copy cover every property, including the nested lists.
 */
data class EvaluateDetailBean(
    val accountId: Int,
    val accountInfo: EvaluateAccountInfo,
    val brokerFullName: String,
    val brokerId: Int,
    val brokerName: String,
    val collected: Boolean,
    val logo: String,
    val summaryScore: Double?,
    val speedLevelNum: Int?,
    val stabilityLevelNum: Int?,
    val fluidityLevelNum: Int?,
    val slippageLevelNum: Int?,
    val spreadLevelNum: Int?,
    val swapLevelNum: Int?,
    val tradeFacilities: List<EvaluateTradeFacility>,
    val speedDetail: EvaluateSpeedDetailBean?,
    val stabilityDetail: EvaluateStabilityDetailBean?,
    val fluidityDetail: List<EvaluateFluidityDetailBean>?,
    val slippageDetail: List<EvaluateSlippageDetailBean>?,
    val spreadDetail: List<EvaluateSpreadDetailBean>?,
    val swapDetail: List<EvaluateSwapDetailBean>?,
    val orderInfoList: List<EvaluateOrderBean>?,
)
