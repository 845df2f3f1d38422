/*
 * Holds a question id and an attention code; the default code 1 equals TYPE_FOLLOW.
 */
package com.bv.official.business.api.param.right

import java.io.Serializable

data class RightFollowQuestionParam(
    var attention: Int = 1,
    var questionId: Long = 0
) : Serializable {
    companion object {
        const val TYPE_FOLLOW = 1
        const val TYPE_UNFOLLOW = 2
    }
}
