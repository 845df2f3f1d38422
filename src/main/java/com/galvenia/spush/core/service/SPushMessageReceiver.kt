/*
 * Base broadcast receiver for push events: onReceive logs the intent and its extras, then hands
 * the context, the intent and the receiver itself, as the IPushMessageCallback, to
 * PushActionManager. Every callback has an empty body, so an app subclasses this, registers it as
 * a receiver and overrides only the events it cares about.
 */
package com.galvenia.spush.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.interfaces.IPushMessageCallback
import com.galvenia.spush.core.manager.PushActionManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.ext.log

private const val TAG = "SPushMessageReceiver"

/**
 * 推送服务接收基类
 */
open class SPushMessageReceiver : BroadcastReceiver(), IPushMessageCallback {

    /**
     * Final so subclasses cannot bypass the forwarding to PushActionManager; they react through
     * the callbacks instead.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        SLog.d(TAG, "onReceive: $intent  \n ${intent.extras?.log()}")
        PushActionManager.onReceive(context, intent, this)
    }

    override fun onRegister(context: Context, regId: String) {
    }

    override fun onMessage(context: Context, customMessage: SCustomMessage) {
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: SNotificationMessage) {
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: SNotificationMessage) {
    }

    override fun onCommandResult(context: Context, cmdMessage: SCmdMessage) {
    }

    override fun onTagOperatorResult(context: Context, pushMessage: SPushMessage) {
    }

    override fun onAliasOperatorResult(context: Context, pushMessage: SPushMessage) {
    }

}
