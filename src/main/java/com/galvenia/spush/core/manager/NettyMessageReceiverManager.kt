/*
 * Routes packets from the Netty connection by command byte to registration, pass-through or
 * notification handling. Pass-through messages and notifications are acknowledged on the same
 * channel with command 3.
 */
package com.galvenia.spush.core.manager

import com.galvenia.common.json.BLJsonUtils
import com.galvenia.spush.core.bean.PkgDataBean
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.fromJson
import com.galvenia.spush.core.utils.sendMsg
import io.netty.channel.ChannelHandlerContext

/**
 * @Description : 长链接消息接收管理
 */
object NettyMessageReceiverManager {

    private const val TAG = "NettyMessageReceiverManager"

    /**
     * 收到数据
     */
    fun onReceivedData(ctx: ChannelHandlerContext?, pkgData: PkgDataBean) {
        SLog.d(TAG, "onReceivedData: $pkgData")
        // Command bytes other than 5, 2 and 1 are ignored, and no reply is sent for them.
        when (pkgData.cmd) {
            5.toByte() -> {
                onRegister(pkgData.data)
            }
            2.toByte() -> {
                onMessage(ctx, pkgData.data)
            }
            1.toByte() -> {
                onNotifyMessageArrived(ctx, pkgData.data)
            }
        }
    }

    /**
     * loginCallBack runs even when data is null, but the registration broadcast is sent only for a
     * non-null regId.
     */
    private fun onRegister(data: String?) {
        // Netty 链接成功设置 regId
        SPushManager.loginCallBack(data)
        data?.let {
            PushActionManager.onRegister(it)
        }
    }

    private fun onMessage(ctx: ChannelHandlerContext?, data: String?) {
        // If data is null, the message is null, yet it is still forwarded and acknowledged with a
        // null msgId.
        val message: SCustomMessage? = data?.fromJson(SCustomMessage::class.java)
        PushActionManager.onMessage(message)
        // 回复一条(已收到)消息
        confirmReceiveMessage(ctx, message?.messageId)
    }


    private fun onNotifyMessageArrived(ctx: ChannelHandlerContext?, data: String?) {
        val message: SNotificationMessage? = data?.fromJson(SNotificationMessage::class.java)
        // The copy tags the message as ManufactureType.STL. The this.message qualifier is needed
        // because the local message variable would otherwise shadow the parsed object's field.
        val msg: SNotificationMessage? = message?.run {
            SNotificationMessage(
                messageId,
                ManufactureType.STL,
                title,
                this.message,
                extras,
                largeIcon
            )
        }
        val msgId = msg?.messageId
        SPushManager.onNotifyMessageArrived(msg, true)
        // 回复一条（已收到）消息
        confirmReceiveMessage(ctx, msgId)
    }

    /**
     * 确认收到的推送
     */
    private fun confirmReceiveMessage(ctx: ChannelHandlerContext?, msgId: String?) {
        // With a null ctx nothing is sent. The JSON body pairs the msgId with the current
        // registration id.
        ctx?.sendMsg(
            3,
            BLJsonUtils.toJson(mapOf("msgId" to msgId, "regId" to SPushManager.getRegistrationId()))
        )
    }
}
