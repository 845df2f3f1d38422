/*
 * Forwards both notification calls straight to ApiManager.mineApi with no mapping or caching. The
 * presenter subscribes to the returned Observables and binds them to the lifecycle.
 */
package com.bv.official.mine.setting.notice

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.mine.NotificationBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class NoticeModel : NoticeContract.Model {

    /**
     * 获取通知状态
     * @return Observable<RxResponse<NotificationBean>>
     */
    override fun p2mGetNotificationState(): Observable<RxResponse<NotificationBean>> = ApiManager.mineApi.getNotification()


    /**
     * 设置通知状态
     */
    override fun v2pSetNotificationState(bean: NotificationBean): Observable<RxResponse<String>> = ApiManager.mineApi.setNotification(bean)
}
