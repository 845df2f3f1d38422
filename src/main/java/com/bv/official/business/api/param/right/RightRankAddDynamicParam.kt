/*
 * Serializable pair of an id and a count, both defaulting to zero.
 */
package com.bv.official.business.api.param.right

import java.io.Serializable

data class RightRankAddDynamicParam(
    var id: Long = 0,
    var count: Int = 0
) : Serializable
