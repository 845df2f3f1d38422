package com.bv.official.business.api.bean.mine

/**
 * Default 0 is none of the listed receiveSet codes 1, 2 or 3.
 */
data class NotificationBean(
    var receiveSet: Int = 0//，接收推送通知设置，1:全部通知接收 2:全部通知不接收  3:指定通知不接收
)
