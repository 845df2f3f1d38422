package com.bv.official.business.api.bean.right

// 周期
data class RightRankPeriodBean (
    var id: Long = 0L,
    var period: String = "",
    var createTime: Int = 0,
    var dealUser: String = "",
    var endTime: Long = 0L,
    var publishTime: Long = 0L,
    var sortId: String = "",
    var status: Int = 0,
    var updateTime: Long = 0L
) : java.io.Serializable
