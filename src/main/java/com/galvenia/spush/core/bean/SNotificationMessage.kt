/*
 * Extends the custom message with a large icon URL and forwards the other fields to the
 * superclass. Unlike the parent, manufactureType has no default and must be supplied.
 */
package com.galvenia.spush.core.bean

import com.galvenia.spush.core.constant.ManufactureType

class SNotificationMessage(
    messageId: String,
    manufactureType: ManufactureType,
    /**
     * 消息标题
     */
    title: String? = null,
    /**
     * APNS 对应内容
     */
    message: String? = null,
    /**
     * 扩展内容，json字符串格式
     */
    extras: String? = null,
    /**
     * 图标url
     */
    val largeIcon: String? = null,
) : SCustomMessage(messageId, title, message, extras, manufactureType)
