/*
 * Holds a broker's review scores: an overall Float plus per-area scores.
 */
package com.bv.official.business.api.bean.broker

/**
 * costScore and regulatorScore are nullable strings; the other area scores are Ints defaulting to
 * 0.
 */
data class BrokerVsReviewsBean(
//总评级
    var totalScore: Float = 0f,
    //公司服务评分
    var companyServiceScore: Int = 0,
    //点差成本评分
    var costScore: String? = "",
    //账户评分
    var accountScore: Int = 0,
    //平台评分
    var platformScore: Int = 0,
    //监管牌照评分
    var regulatorScore: String? = "",
)
