/*
 * Groups ranked brokers into seven lists, one for each criterion: fluidity, slippage, speed,
 * spread, stability, swap and an overall summary.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateCategoriesBean(
    val fluidityList: List<EvaluateBrokerBean>,
    val slippageList: List<EvaluateBrokerBean>,
    val speedList: List<EvaluateBrokerBean>,
    val spreadList: List<EvaluateBrokerBean>,
    val stabilityList: List<EvaluateBrokerBean>,
    val summaryList: List<EvaluateBrokerBean>,
    val swapList: List<EvaluateBrokerBean>
)
