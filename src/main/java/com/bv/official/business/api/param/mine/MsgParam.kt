/*
 * Wraps a single integer message type in a mutable data class.
 */
package com.bv.official.business.api.param.mine

data class MsgParam(
    //消息分类
    var type: Int
)
