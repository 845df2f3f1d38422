/*
 * Pairs an unread count with its message list, defaulting to zero and empty.
 */
package com.bv.official.business.api.bean.mine

import java.io.Serializable

data class CommentVo(
    var unReadCount: Int = 0,
    var voList: List<MsgVo> = listOf()
) : Serializable
