/*
 * Plain data holder pairing a server list and platform type code with optional home places.
 */
package com.bv.official.business.api.bean.evaluate

data class EvaluateTradeFacility(
    val serverList: List<EvaluateServer>,
    val tradingPlatformType: Int,
    val homePlace:List<String>?
)
