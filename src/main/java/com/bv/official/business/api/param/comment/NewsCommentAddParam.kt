/*
 * Mutable, serializable fields for adding a news comment; all ids default to 0 and content to an
 * empty string.
 */
package com.bv.official.business.api.param.comment

import java.io.Serializable

data class NewsCommentAddParam(
    var content: String = "",
    var fatherId: Long = 0,
    var newsId: Long = 0,
    var replyUserId: Long = 0,
    var rootReviewId: Long = 0,
    var userId: Long = 0
) : Serializable
