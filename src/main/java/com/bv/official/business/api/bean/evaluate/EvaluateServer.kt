package com.bv.official.business.api.bean.evaluate

/**
 * 测评-服务器
 */
data class EvaluateServer(
    val hostCount: Int,
    val hosts: List<EvaluateHost>,
    val serverName: String,
    val type: Int
)
