/*
 * Sign-up request: email and pwd are required, and nickName stays null unless the caller supplies
 * one.
 */
package com.bv.official.business.api.param.login

import com.bv.official.business.push.BVPushHelper
import java.io.Serializable

data class SignUpByEmailParam(
    var email: String,
    var pwd: String,
    var deviceAlias: String = BVPushHelper.getDeviceId(),
    var nickName: String? = null
):Serializable
