/*
 * Holds one question entry as a serializable data class whose fields all have defaults, so it can
 * be built with no arguments; it implements RightListBean so it can be handled through that shared
 * type.
 */
package com.bv.official.business.api.bean.right

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.ui.utils.orDash
import java.io.Serializable

/**
 * When user is set, both getters read only user and ignore the flat avatar and nickname, even if
 * user's own fields are empty; a null user avatar becomes an empty string.
 */
data class QuestionListBean(
    var answerContent: String = "",
    // 经纪商名
    var brokerName: String = "",
    var country: String = "",
    var createTime: Long = 0L,
    // 详情页地址
    var detailPath: String = "",
    var htmlTitle: String = "",
    var id: Long = 0L,
    var img: String = "",
    var reviewCount: Long = 0L,
    var title: String = "",

    var avatar: String = "",
    var nickname: String = "",
    var user: UserBean? = null,

    ) : RightListBean, Serializable {
    /**
     * [user] == null 时取 [avatar]
     *
     * 否则取 [user].[UserBean.avatar] 头像地址
     */
    val userAvatar: String
        get() = user.let { if (it == null) avatar else it.avatar ?: "" }

    /**
     * [user] == null 时取 [nickname]
     * 否则取 [user].[UserBean.nickname] 昵称
     */
    val userNickname: String
        get() = user.let { if (it == null) nickname else it.nickname.orDash() }
}
