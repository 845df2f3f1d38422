/*
 * Handles a tap on a push notification, with no UI of its own. It reads the message from the
 * extras and routes it either to PushActionManager or to ManufacturerPushManager, then finishes
 * whatever happens.
 */
package com.galvenia.spush.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.ManufacturerPushManager
import com.galvenia.spush.core.manager.PushActionManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.ext.log
import com.galvenia.spush.core.utils.fromJson

/**
 * 透传通知栏打开触发的 Activity
 */
class SPushOpenClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SLog.d(TAG, "onCreate: $intent" )
        SLog.d(TAG, "intent extras: ${intent.extras?.log()}")
        try {

            val bundle = intent.extras
            // Only extras carrying "stl_manufactureType" hold a wrapped message; otherwise the raw
            // intent is handed over unchanged.
            if (bundle != null && bundle.containsKey("stl_manufactureType")) {
                val manufactureType = bundle.getInt("stl_manufactureType", ManufactureType.UNKNOWN.value)
                val messageJson = bundle.getString("stl_data")
                // A missing "stl_data" string yields a null message, which is still passed on.
                val sNotificationMessage = messageJson?.fromJson(SNotificationMessage::class.java)
                if (manufactureType == ManufactureType.STL.value) {
                    PushActionManager.onNotifyMessageOpened(sNotificationMessage)
                } else {
                    // For other manufacturers, a fresh intent carrying only the message id and
                    // extras is forwarded.
                    val manufacturerIntent = Intent()
                    manufacturerIntent.putExtra("spushMsgId", sNotificationMessage?.messageId)
                    manufacturerIntent.putExtra("spushExtras", sNotificationMessage?.extras)
                    ManufacturerPushManager.onNotifyMessageOpened(manufacturerIntent)
                }
            } else {
                ManufacturerPushManager.onNotifyMessageOpened(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // finish runs in finally, so the activity closes even when parsing or routing throws.
            finish()
        }
    }
}
private const val TAG = "SPushOpenClickActivity"
