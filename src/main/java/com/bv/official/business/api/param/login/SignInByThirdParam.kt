/*
 * Third-party sign-in request that also sends the app version name from BLAppUtils; unlike the
 * other sign-in params, it is not Serializable.
 */
package com.bv.official.business.api.param.login

import com.bv.official.business.push.BVPushHelper
import com.galvenia.common.utils.BLAppUtils

data class SignInByThirdParam(
  var platType:Int =0,
  var avatar: String ="",
  var email: String ="",
  var nickname:String ="",
  var uniqueId:String ="",
  var deviceAlias:String = BVPushHelper.getDeviceId(),
  var version:String = BLAppUtils.getAppVersionName()
)
