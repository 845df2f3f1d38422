/*
 * Serializable rank entry keyed by record id; its mutable remainClickTimes starts at 0 until
 * RightRankBean.fillItemsRemainClickTimes assigns it from a matching entry.
 */
package com.bv.official.business.api.bean.right

import java.io.Serializable

data class RightRankItem(
    var brokerId: Long = 0,  //黑马的ID，用这个可以去获取黑马的详情
    var brokerLogo: String = "",    // 头像
    var brokerName: String = "",    // 黑马的名称
    var count: Int = 0,    // 点赞的总数
    var dealRate: Double = 0.0, // 成交率
    var id: Long = 0,   // 记录ID
    var empty: Boolean = false, //是否为空数据，默认非空。
    var remainClickTimes: Int = 0,
    val state: Int = 1, //点赞状态
) : Serializable
