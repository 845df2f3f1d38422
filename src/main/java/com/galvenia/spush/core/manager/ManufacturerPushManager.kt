/*
 * Chooses one vendor push implementation by device manufacturer, loads it by class name through
 * reflection, and forwards init and notification-open events to it. The choice is made once, and
 * if no class loads, both calls do nothing.
 */
package com.galvenia.spush.core.manager

import android.content.Context
import android.content.Intent
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.spush.core.interfaces.IManufacturerPush
import java.util.Locale

/**
 * @Description :  厂家推送管理器
 */
object ManufacturerPushManager {
    private const val MANUFACTURER_MEIZU="meizu"
    private const val MANUFACTURER_HUAWEI="huawei"
    private const val MANUFACTURER_XIAOMI="xiaomi"

    private const val MEIZU_CLASS="com.galvenia.spush.meizu.MeizuPush"
    private const val HUAWEI_CLASS="com.galvenia.spush.huawei.HuaweiPush"
    private const val XIAOMI_CLASS="com.galvenia.spush.mi.XiaomiPush"
    private const val FCM_CLASS="com.galvenia.spush.fcm.FcmPush"

    /**
     * Example: the manufacturer "HUAWEI" lowercases to "huawei" and selects the Huawei class,
     * while any unlisted value selects FCM. If the chosen class cannot be instantiated, FCM is
     * tried next, and the result can still be null.
     */
    private val manufacturerPush: IManufacturerPush? by lazy {
        val manufacturer = BLDeviceUtils.getManufacturer().toLowerCase(Locale.ROOT)
        // 根据设备厂家实例化不同厂商的推送
        val supportManufacturer= when(manufacturer){
            MANUFACTURER_MEIZU-> MEIZU_CLASS
            MANUFACTURER_HUAWEI-> HUAWEI_CLASS
            else-> FCM_CLASS
        }
        val manufacturerPush = getManufacturerPush(supportManufacturer)
        if(null==manufacturerPush){
            getManufacturerPush(FCM_CLASS)
        }else{
            manufacturerPush
        }
    }

    fun register(context: Context) {
        // Exceptions thrown by init do not reach the caller.
        try {
            manufacturerPush?.init(context)
        } catch (e: Exception) {
        }
    }

    fun onNotifyMessageOpened(intent: Intent) {
        manufacturerPush?.onNotifyMessageOpened(intent)
    }

    /**
     * 获取厂家推送实例
     */
    private fun getManufacturerPush(className: String): IManufacturerPush? {
        // Any Exception from loading, instantiating or casting the class gives null, so the lazy
        // initialiser can fall back.
        return try {
            Class.forName(className).newInstance() as IManufacturerPush
        } catch (e: Exception) {
            null
        }
    }
}
