/*
 * Base class for vendor push modules. Each subclass supplies its ManufactureType, and that type
 * tags both the token bound through SPushManager and the notification messages built from vendor
 * payloads that carry the spushMsgId key.
 */
package com.galvenia.spush.core.interfaces

import android.os.Bundle
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.SPushManager

/**
 * @Description : 厂家推送 Abstract
 */
abstract class ManufacturerPushAbstract : IManufacturerPush {
    abstract fun getManufactureType(): ManufactureType

    fun bindManufacturerToken(token: String){
        SPushManager.bindManufacturerToken(getManufactureType(),token)
    }

    /**
     * Returns null when spushMsgId is missing. A missing spushExtras, or a null value stored under
     * either key, becomes an empty string.
     */
    fun buildNotificationMessage(extras: Bundle): SNotificationMessage? {
        if (!extras.containsKey("spushMsgId")) return null
        val msgId = extras.getString("spushMsgId", "")
        val extra = extras.getString("spushExtras", "")
        return SNotificationMessage(msgId, getManufactureType(), extras = extra)
    }

    /**
     * Follows the same rule for Map payloads: with no spushMsgId key it returns null, and absent
     * values become empty strings.
     */
    fun buildNotificationMessage(extras: Map<String, String>): SNotificationMessage? {
        if (!extras.containsKey("spushMsgId")) return null
        val msgId = extras["spushMsgId"] ?: ""
        val extra = extras["spushExtras"] ?: ""
        return SNotificationMessage(msgId, getManufactureType(), extras = extra)
    }
}
