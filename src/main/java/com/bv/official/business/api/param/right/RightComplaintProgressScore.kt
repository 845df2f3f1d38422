/*
 * Pairs one evaluation score with the type code that says what it rates.
 */
package com.bv.official.business.api.param.right

import java.io.Serializable

data class RightComplaintProgressScore(
    var score: Double = 0.0,//评分
    var type: Int = 0 //type包含 1：服务质量，2：处理效率，3：满意度
) : Serializable
