/*
 * Bind-email request: every field has a default, pwd stays null unless set, and deviceAlias is
 * read from BVPushHelper each time an instance is built.
 */
package com.bv.official.business.api.param.login

import com.bv.official.business.push.BVPushHelper
import java.io.Serializable

data class BindEmailParam(
    var avatar: String ="",//"头像字段为空的时候传空字符串""",
    var email: String ="",
    var nickname:String ="",
    var platType:Int =0,
    var uniqueId:String ="",
    var deviceAlias:String = BVPushHelper.getDeviceId(),
    var pwd:String?=null,
):Serializable
