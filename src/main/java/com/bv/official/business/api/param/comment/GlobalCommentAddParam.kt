/*
 * Mutable, serializable holder of the fields for adding a global comment; every id, type and text
 * defaults to zero or an empty string.
 */
package com.bv.official.business.api.param.comment

import java.io.Serializable

data class GlobalCommentAddParam(
    var content: String = "",
    var id: Long = 0,
    var questionId: Long = 0,
    var replyUserId: Long = 0,
    var reviewId: Long = 0,
    var rootReviewId: Long = 0,
    var title: String = "",
    var type: Int = 0
) : Serializable
