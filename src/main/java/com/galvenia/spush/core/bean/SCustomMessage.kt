/*
 * Defines an open, Gson-serialized custom push message. The message id and alert text each accept
 * two JSON key names, extras stays a raw JSON string, and the source manufacturer defaults to STL.
 * toString lists the text fields but leaves out manufactureType.
 */
package com.galvenia.spush.core.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.spush.core.constant.ManufactureType

/**
 * 自定义消息
 */
open class SCustomMessage @JvmOverloads constructor(
    /**
     * 消息唯一id
     */
    @SerializedName(value = "msgId", alternate=["messageId"])
    val messageId: String,
    /**
     * 消息标题
     */
    val title: String? = null,
    /**
     * APNS 对应内容
     */
    @SerializedName(value = "alert", alternate=["message"])
    val message: String? = null,


    /**
     * 不要嵌套 SCustomMessage，这样会导致json序列化出错
     *
     * 扩展内容，json字符串格式
     */
    val extras: String? = null,
    /**
     * 消息来自的厂商
     */
    val manufactureType : ManufactureType = ManufactureType.STL,
) {
    override fun toString(): String {
        return "messageId='$messageId', title='$title', message='$message', extra='$extras'"
    }
}
