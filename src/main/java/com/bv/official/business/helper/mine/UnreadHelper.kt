package com.bv.official.business.helper.mine

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils

/**
 * 未读消息数：变化时广播 EVENT_NOTICE_UNREAD_COUNT_CHANGE（dataInt 为总未读数）
 */
object UnreadHelper {

    /**
     * Memory only; starts at 0 each launch until a refresh or push sets it.
     */
    private var totalUnread = 0

    @JvmStatic
    fun setTotalUnreadCount(count: Int) {
        // Negative counts become 0, and every call broadcasts even if the value did not change.
        totalUnread = count.coerceAtLeast(0)
        RxBus.getDefault().post(RxEvent().apply { dataInt = totalUnread }, "EVENT_NOTICE_UNREAD_COUNT_CHANGE")
    }

    /** 收到推送通知：未读数 +1，并广播收到的消息内容 */
    @JvmStatic
    fun receiveMessage(extras: String?) {
        // Local increment only; the next server refresh overwrites it.
        setTotalUnreadCount(totalUnread + 1)
        RxBus.getDefault().post(RxEvent().apply { dataSerializable = extras }, "EVENT_NOTICE_MESSAGE_RECEIVE")
    }

    /** 从服务端刷新未读数（未登录为 0） */
    @JvmStatic
    fun refreshUnreadCount(callback: (Int) -> Unit) {
        // A logged-out user gets 0 without any request.
        if (!UserHelper.isLogin()) {
            setTotalUnreadCount(0)
            callback(0)
            return
        }
        ApiManager.mineApi.queryUnreadMsg()
            .compose(RxUtils.schedulerTransformer())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onSuccess(t: RxResponse<String>) {
                    // A failed sub code keeps the old count; a body that is not a number gives 0,
                    // e.g. " 7 " gives 7.
                    if (t.isSubCodeSuccess) setTotalUnreadCount(t.bodyMessage?.trim()?.toIntOrNull() ?: 0)
                    callback(totalUnread)
                }

                override fun onError(e: RxException) {
                    // On error, the last known count is reported unchanged.
                    callback(totalUnread)
                }
            })
    }
}
