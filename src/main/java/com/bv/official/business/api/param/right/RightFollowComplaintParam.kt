/*
 * Request to follow or unfollow a complaint by id, where follow takes TYPE_FOLLOW or TYPE_UNFOLLOW
 * and defaults to following.
 */
package com.bv.official.business.api.param.right

import java.io.Serializable

/**
 * 维权中心关注
 */

data class RightFollowComplaintParam(
    var follow: Int = 1,//1：关注；0：取消关注
    var id: Long = 0, //投诉ID
) : Serializable {

    companion object {
        const val TYPE_UNFOLLOW = 0
        const val TYPE_FOLLOW = 1
    }
}
