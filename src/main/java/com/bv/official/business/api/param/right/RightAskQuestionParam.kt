package com.bv.official.business.api.param.right

import java.io.Serializable

/**
 * 提问
 */

data class RightAskQuestionParam(
    var brokerName: String? = null,//品牌名称
    var content: String = "",
    var countryCode: String? = null,
    var tags: List<String> = emptyList(),
    var title: String = ""
): Serializable
