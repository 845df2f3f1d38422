package com.galvenia.spush.core.interfaces

import android.content.Context
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushMessage

/**
 * @Description : 推送结果回调
 */
interface IPushMessageCallback {
    /**
     * 注册 regId
     */
    fun onRegister(context: Context, regId: String)

    /**
     * 到达自定义消息（透传）
     */
    fun onMessage(context: Context, message: SCustomMessage)

    /**
     * 通知已到达
     */
    fun onNotifyMessageArrived(context: Context, message: SNotificationMessage)

    /**
     * 通知已打开
     */
    fun onNotifyMessageOpened(context: Context, message: SNotificationMessage)

    /**
     * 设置Alias回调
     */
    fun onAliasOperatorResult(context: Context, message: SPushMessage)

    /**
     * 设置Tag回调
     */
    fun onTagOperatorResult(context: Context, message: SPushMessage)

    /**
     * 云端响应命令的回调
     */
    fun onCommandResult(context: Context, message: SCmdMessage)
}
