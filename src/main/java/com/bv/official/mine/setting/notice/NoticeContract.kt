/*
 * Declares the three layers of the notification-settings screen. The model returns server calls as
 * Observables, the presenter loads or saves the mask, and the view gets the mask to draw. The
 * model's save takes a whole NotificationBean, while the presenter's save takes no argument and
 * reads the mask from its own state.
 */
package com.bv.official.mine.setting.notice

import com.bv.official.business.api.bean.mine.NotificationBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface NoticeContract {

    interface Model : IBaseModel {

        /**
         * 获取通知状态
         * @return Observable<RxResponse<NotificationBean>>
         */
        fun p2mGetNotificationState(): Observable<RxResponse<NotificationBean>>

        /**
         * 设置通知状态
         */
        fun v2pSetNotificationState(bean: NotificationBean): Observable<RxResponse<String>>

    }

    interface View : IBaseView {
        /**
         * 显示通知状态
         * @param receiveSet 状态 0000 0000  0000 0~7  理赔 评论 系统
         */
        fun v2pShowNotificationState(receiveSet: Int)
    }

    interface Presenter : IBasePresenter {

        /**
         * 获取通知状态
         */
        fun v2pGetNotificationState()


        /**
         * 设置通知状态
         */
        fun v2pSetNotificationState()
    }
}
