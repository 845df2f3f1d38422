package com.bv.official.business.api.bean.login

import java.io.Serializable

/**
 * @param status 用户在bv网的状态，[UserBeanStatus]
 * @param logoutTime 当前注销状态，或撤回状态所对应的时间
 */
data class UserBean(
        var avatar: String? = "",
        var collectCount: Int = 0,
        var email: String? = "",
        var emailVerifyState: Int = 0,
        var focusCount: Int = 0,
        var haveSetPwd: Boolean = false,
        var nickname: String? = "",
        var protectRightCount: Int = 0,
        var role: String? = "",
        var token: String? = "",
        var tokenExpiredTime: String? = "",
        var uid: Long = 0,
        var status: Int? = 0,
        var logoutTime: Long = 0,
) : Serializable
