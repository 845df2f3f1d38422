/*
 * Login payload; regId may be null and platform defaults to 1.
 */
package com.galvenia.spush.core.bean

data class LoginInfo(
    val appId: String,
    val regId: String?,
    val deviceId: String,
    val phoneModel: String,
    val platform: Int = 1
)
