/*
 * Pairs a review id with an attitude Int; nothing here limits it to the GlobalAttitudeType codes 0
 * to 2.
 */
package com.bv.official.business.api.param.comment

import java.io.Serializable

data class GlobalCommentAttitudeParam(
    var attitude: Int = 0,
    var reviewId: Long = 0
): Serializable
