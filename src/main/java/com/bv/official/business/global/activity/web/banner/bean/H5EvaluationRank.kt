package com.bv.official.business.global.activity.web.banner.bean

/**
 * Web platform communication -- ranking data
 */
data class H5EvaluationRank(
    val area: Int,
    val areaStr: String,
    val month: Int,
    val type: Int,
    val year: Int,
)
