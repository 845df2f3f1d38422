/*
 * Pairs a token string with a numeric uid and implements Serializable.
 */
package com.bv.official.business.api.param.login

import java.io.Serializable

data class TokenLoginParam(
    var token : String = "",
    var uid : Long = 0,
): Serializable
