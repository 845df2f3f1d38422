package com.bv.official.business.api.bean.right

import java.io.Serializable

/**
 * 质询发布者 实体类
 */
data class QuestionUserBean(
    var avatar: String = "",
    var id: Long = 0L,
    var name: String = "",
) : Serializable
