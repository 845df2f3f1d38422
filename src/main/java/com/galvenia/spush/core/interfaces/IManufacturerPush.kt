/*
 * Vendor push contract: initialise with a Context, report whether it is enabled (true by default)
 * and handle notification-open intents.
 */
package com.galvenia.spush.core.interfaces

import android.content.Context
import android.content.Intent

/**
 * @Description : 厂家推送 Interface
 */
interface IManufacturerPush {
    /**
     * 厂家推送初始化
     */
    fun init(context: Context)

    fun isEnable(): Boolean=true

    fun onNotifyMessageOpened(intent: Intent)
}
