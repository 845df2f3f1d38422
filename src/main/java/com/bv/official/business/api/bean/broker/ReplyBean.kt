/*
 * Reply record whose non-null fields default to zero or empty text; implements Serializable.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class ReplyBean(
    var commentId: Long = 0,
    var content: String = "",
    var createTime: String = "",
    var id: Long = 0,
    var type: Int = 0
):Serializable
