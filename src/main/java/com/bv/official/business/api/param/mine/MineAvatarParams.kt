/*
 * Wraps one avatar string in a mutable data class.
 */
package com.bv.official.business.api.param.mine

data class MineAvatarParams(
    var avatar: String
)
