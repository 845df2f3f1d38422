package com.bv.official.business.api.bean.evaluate

/**
 * 交易记录
 */
data class EvaluateOrderBean(
    val orderType: Int?,//买卖方向
    val orderTypeDesc: String?,//买卖方向描述
    val slippage: Double?,//点差
    val speed: Int?,//跟单延迟
    val ticket: String?
)
