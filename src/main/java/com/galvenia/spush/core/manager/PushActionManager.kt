/*
 * Carries push events to the app through a broadcast limited to its own package. The on* methods
 * serialise each event to JSON and send it with an action-type code. onReceive, called from the
 * app's receiver, reads the code and data back, parses the JSON into the matching bean and invokes
 * the IPushMessageCallback. Both halves must agree on the stl_actionType and stl_data extras.
 */
package com.galvenia.spush.core.manager

import android.content.Context
import android.content.Intent
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.constant.ActionType
import com.galvenia.spush.core.interfaces.IPushMessageCallback
import com.galvenia.spush.core.utils.fromJson
import com.galvenia.spush.core.utils.toJson

/**
 * @Description : 回复消息管理类
 */
object PushActionManager {

    private const val ACTION_RECEIVE_MESSAGE = "com.spush.android.intent.RECEIVE_MESSAGE"
    /**
     * Resolved once on first use, then used as both the category and the target package of every
     * broadcast.
     */
    private val packageName by lazy { BLAppUtils.getAppPackageName() }

    fun onReceive(
        context: Context,
        intent: Intent,
        pushMessageCallback: IPushMessageCallback,
    ) {
        val data = intent.getStringExtra("stl_data")
        // Events sent with null data carry no stl_data extra, so they stop here and never reach
        // the callback; onMessage(null) is one example.
        if (data.isNullOrBlank()) {
            return
        }
        // A missing action type reads as ActionType.UNKNOWN, and values not listed in this when do
        // nothing.
        when (intent.getIntExtra("stl_actionType", ActionType.UNKNOWN)) {
            // 注册
            ActionType.ON_REGISTER -> pushMessageCallback.onRegister(context, data)
            // 自定义透传消息（收到推送）
            ActionType.ON_MESSAGE -> pushMessageCallback.onMessage(context, data.fromJson(SCustomMessage::class.java))
            // 消息到达消息：当程序在前台时收到推送不会展示通知栏，当通知栏展示，消息到达消息回调
            ActionType.ON_NOTIFY_MESSAGE_ARRIVED -> pushMessageCallback.onNotifyMessageArrived(context, data.fromJson(SNotificationMessage::class.java))
            // 通知点击跳转消息
            ActionType.ON_NOTIFY_MESSAGE_OPENED -> pushMessageCallback.onNotifyMessageOpened(context, data.fromJson(SNotificationMessage::class.java))
            // 设置Alias回调
            ActionType.ON_ALIAS_OPERATOR_RESULT -> pushMessageCallback.onAliasOperatorResult(context, data.fromJson(SPushMessage::class.java))
            // 设置Tag回调
            ActionType.ON_TAG_OPERATOR_RESULT -> pushMessageCallback.onTagOperatorResult(context, data.fromJson(SPushMessage::class.java))
            // 云端响应命令的回调
            ActionType.ON_COMMAND_RESULT -> pushMessageCallback.onCommandResult(context, data.fromJson(SCmdMessage::class.java))
        }
    }

    /**
     * Every on* method goes through here, so all events share the same action, category and
     * package filter.
     */
    private fun dispatchMessageAction(actionType: Int, data: String?) {
        BLAndroidUtils.app().sendBroadcast(buildBroadcastReceiverIntent(actionType, data))
    }

    private fun buildBroadcastReceiverIntent(actionType: Int, data: String?): Intent =
        Intent().apply {
            putExtra("stl_actionType", actionType)
            // Null data leaves the extra out rather than storing a null value.
            data?.let { putExtra("stl_data", it) }
            // Receivers must match this action together with the package-name category.
            setAction(ACTION_RECEIVE_MESSAGE)
            addCategory(packageName)
            // 设置接收广播的包名，发送广播只有这个程序能够收到
            setPackage(packageName)
        }

    /**
     * 注册
     */
    fun onRegister(regId: String) {
        // The regId is sent as plain text, not JSON, and onReceive passes it to the callback
        // unparsed.
        dispatchMessageAction(ActionType.ON_REGISTER, regId)
    }

    /**
     * 自定义透传消息（收到推送）
     */
    fun onMessage(customMessage: SCustomMessage?) {
        // A null message yields null data, so onReceive drops the event.
        dispatchMessageAction(ActionType.ON_MESSAGE, customMessage?.toJson())
    }

    /**
     * 消息到达消息：当程序在前台时收到推送不会展示通知栏，当通知栏展示，消息到达消息回调
     */
    fun onNotifyMessageArrived(notificationMessage: SNotificationMessage?) {
        dispatchMessageAction(ActionType.ON_NOTIFY_MESSAGE_ARRIVED, notificationMessage?.toJson())
    }

    /**
     * 通知点击跳转消息
     */
    fun onNotifyMessageOpened(notificationMessage: SNotificationMessage?) {
        dispatchMessageAction(ActionType.ON_NOTIFY_MESSAGE_OPENED, notificationMessage?.toJson())
    }

    /**
     * 设置Alias回调
     */
    fun onAliasOperatorResult(pushMessage: SPushMessage) {
        // Alias, tag and command results take non-null beans, and onReceive parses their JSON back
        // into SPushMessage or SCmdMessage.
        dispatchMessageAction(ActionType.ON_ALIAS_OPERATOR_RESULT, pushMessage.toJson())
    }

    /**
     * 设置Tag回调
     */
    fun onTagOperatorResult(pushMessage: SPushMessage) {
        dispatchMessageAction(ActionType.ON_TAG_OPERATOR_RESULT, pushMessage.toJson())
    }

    /**
     * 云端响应命令的回调
     */
    fun onCommandResult(cmdMessage: SCmdMessage) {
        dispatchMessageAction(ActionType.ON_COMMAND_RESULT, cmdMessage.toJson())
    }

}
