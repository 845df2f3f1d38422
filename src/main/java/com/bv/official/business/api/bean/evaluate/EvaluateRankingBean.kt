package com.bv.official.business.api.bean.evaluate

/**
 * 测评列表-经纪商
 */
data class EvaluateRankingBean(
    val accountId: Int,
    val avgDisconnectTimes: Double?,
    val avgOfferTimes: Double?,
    val avgSlippage: Double?,
    val avgSpread: Double?,
    val avgSwap: Double?,
    val avgTradeSpeed: Double?,
    val brokerId: Int?,
    val brokerName: String?,
    val defaultSymbol: String?,
    val founded: Int?,
    val level: String?,
    val levelNum: Int?,
    val logo43: String?,
    val minTradeSpeed: Double?,
    val ranking: Int?,
    val regulators: List<String>?,
    val score: Double?,
    val serverCount: Int?,
    val sort: Int?
)
