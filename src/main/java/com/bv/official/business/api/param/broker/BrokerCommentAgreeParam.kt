/*
 * Serializable payload for a like or hate vote on a comment, tagged with the voting user.
 */
package com.bv.official.business.api.param.broker

import com.bv.official.business.helper.login.UserHelper
import com.galvenia.common.utils.BLEncryptUtils
import java.io.Serializable

/**
 * identifyCode is an MD5 of the current uid's string form, computed at construction unless given.
 */
data class BrokerCommentAgreeParam(
    var commentId: Long = 0,
    var on: Boolean = false,
    var type: Int = 0,
    var identifyCode: String = BLEncryptUtils.getMD5(UserHelper.uid.toString())
) : Serializable {
    /**
     * Codes for the type field.
     */
    companion object {
        const val TYPE_LIKE = 1
        const val TYPE_HATE = 2
    }
}
