/*
 * Pairs an id with a times count, both defaulting to zero.
 */
package com.bv.official.business.api.bean.right

data class RightTimesBean(
    var id: Long = 0L,
    var times: Int = 0,
) : java.io.Serializable
