package com.bv.official.business.push

import android.content.Context
import android.util.Log
import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.mine.UnreadHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxbus.RxBus
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.service.SPushMessageReceiver
import org.json.JSONObject

/**
 * description：推送回调
 */
class PushReceiver : SPushMessageReceiver() {


    /**
     * Custom messages are only logged; nothing is dispatched.
     */
    override fun onMessage(context: Context, customMessage: SCustomMessage) {
        super.onMessage(context, customMessage)
        //接收自定义消息
        Log.e(javaClass.simpleName, "onMessage: 自定义消息到达回调")
    }

    override fun onNotifyMessageArrived(context: Context, message: SNotificationMessage) {
        super.onNotifyMessageArrived(context, message)
        Log.e(javaClass.simpleName, "onNotifyMessageArrived: 通知到达回调 $message,${BVPushHelper.getDeviceId()}")
        // Extras go straight to UnreadHelper on arrival, before any tap, so unread counts can
        // update without the notification being opened.
        UnreadHelper.receiveMessage(message.extras)
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: SNotificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage)

        val extras = notificationMessage.extras
        // Throws JSONException if extras is not a JSON object, and the tap is then not handled.
        val jsonObject = JSONObject(extras)
        // Missing keys fall back to 0 for the ids and type and to an empty string for extra, so
        // MsgVo is always built.
        val relateType = jsonObject.optInt("relateType")
        val detailId = jsonObject.optLong("detailId")
        val commentId = jsonObject.optLong("commentId")
        val extra = jsonObject.optString("extra")

        val event = RxEvent();
        event.dataSerializable = MsgVo(
            relateId = detailId,
            questionId = detailId,
            relateType = relateType,
            extra = extra
        )
        // The jump data is posted before the main activity is opened; only a receiver subscribed
        // to this tag acts on it.
        RxBus.getDefault().post(event, "EVENT_NOTICE_MESSAGE_JUMP")
        NavHelper.jumpMainActivity()
        Log.e(javaClass.simpleName, "onNotifyMessageOpened: 点击通知回调 $notificationMessage")

    }

    override fun onRegister(context: Context, registrationId: String) {
        super.onRegister(context, registrationId)
        //用户注册的推送id
        Log.e(javaClass.simpleName, "onRegister: 极光注册回调")
    }
}
