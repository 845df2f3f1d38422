/*
 * Send-email request: both the address and the mailType code are required.
 */
package com.bv.official.business.api.param.login

import java.io.Serializable

data class SendEmailParam(
    val email: String,
    val mailType: Int,
) : Serializable
