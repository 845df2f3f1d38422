/*
 * Loads and saves the notification bitmask through NoticeModel and keeps the current value in
 * receiveSet, which the activity edits directly before it asks for a save. Both requests pass
 * through bindTransformer and bindLifecycle into a BaseSubscriber. That subscriber hides loading
 * and toasts errors, and on sub code 000014 it opens login and clears user info. A successful load
 * parses the body into a NotificationBean, stores its mask and hands it to the view.
 */
package com.bv.official.mine.setting.notice

import com.bv.official.business.api.bean.mine.NotificationBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.message.NoticeType
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class NoticePresenter : ImplBasePresenter<NoticeContract.View>(), NoticeContract.Presenter {

    private val model = NoticeModel()
    /**
     * Holds the all-open value until a load succeeds, so a toggle made before then edits this
     * default.
     */
    var receiveSet = NoticeType.NOTICE_TYPE_ALL_OPEN
    /**
     * One bean is reused for every save, and only its receiveSet is overwritten.
     */
    private var noticeParam = NotificationBean()

    /**
     * 获取通知状态
     */
    override fun v2pGetNotificationState() {
        model.p2mGetNotificationState()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<NotificationBean>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(t: RxResponse<NotificationBean>) {
                    view.p2vHideLoading()
                    //登录失效
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    // Any other non-success sub code is dropped without a message, and the view
                    // keeps the switches it had.
                    if (!t.isSubCodeSuccess) {
                        return
                    }
                    var bodyMessage = t.bodyMessage
                    // A blank body or the literal text null becomes {}, so Gson builds an empty
                    // bean instead of returning null.
                    bodyMessage = if (bodyMessage.isNullOrBlank() || bodyMessage.lowercase() == "null") "{}" else bodyMessage

                    val notificationBean = BvGsonParse.GSON.fromJson<NotificationBean>(bodyMessage, object : TypeToken<NotificationBean>() {}.type)
                    receiveSet = notificationBean.receiveSet
                    view.v2pShowNotificationState(notificationBean.receiveSet)
                }
            })
    }


    /**
     * 设置通知状态
     */
    override fun v2pSetNotificationState() {
        // The mask already holds the activity's edit, so on an error the local value and the
        // switches keep the new state.
        noticeParam.receiveSet = receiveSet
        model.v2pSetNotificationState(noticeParam)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(t: RxResponse<String>) {
                    view.p2vHideLoading()
                    //登录失效
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    }
                }
            })
    }

}
