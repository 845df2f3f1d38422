/*
 * Holds a commenter's avatar, id and name, used for comment authors and reply targets.
 */
package com.bv.official.business.api.bean.comment

import java.io.Serializable

data class CommentUserBean(
    var avatar: String = "",//头像
    var id: Long = 0,//用户id
    var name: String = ""//作者
):Serializable
