/*
 * Email-and-password sign-in request; deviceAlias is read from BVPushHelper whenever it is not
 * passed in.
 */
package com.bv.official.business.api.param.login

import com.bv.official.business.push.BVPushHelper
import java.io.Serializable

data class SignInByEmailParam(
    var email: String = "",
    var pwd: String = "",
    var deviceAlias: String = BVPushHelper.getDeviceId()
) : Serializable
