/*
 * Declares the view, presenter and model roles of the complaint details screen as three nested
 * interfaces. The model returns each server call as an RxJava Observable of RxResponse. The
 * presenter takes a complaint id or a follow flag from the view and reports results back through
 * the view's show and visibility callbacks. The view also extends OnAnalysisListener, so any
 * implementation must handle those callbacks as well.
 */
package com.bv.official.right.details.complaint

import com.bv.official.business.api.bean.right.ComplaintDetailsBean
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.param.right.RightComplaintAddProgressParam
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

/** 维权反馈的协议接口 */
interface ComplaintContract {
    /**
     * Implemented by the screen; every method here receives ready-made results or a visibility
     * flag, so the view holds no loading logic of its own.
     */
    interface View : IBaseView, OnAnalysisListener {

        /** P层为V层显示反馈的具体详情数据 */
        fun p2vShowComplaintDetails(detailsBean: ComplaintDetailsBean)

        /** P层为V层显示反馈的出错消息 */
        fun p2vShowComplaintError(errMsg: String)

        /** P层为v层显示进度确认完成的成功消息 */
        fun p2vShowConfirmFinishSuccess(complaintProgress: ComplaintProgress)

        /** P层为V层显示跟进的可见性 */
        fun p2vFollowVisible(isVisible: Boolean)

        /** P层为V层显示点评的可见性 */
        fun p2vCommentVisible(isVisible: Boolean)
        
        /** P层为V层显示分享入口的可见性 */
        fun p2vShareVisible(isVisible: Boolean)
    }

    /**
     * The only member that returns a value directly is v2pFilterComplaintContent, which turns a
     * progress list into text synchronously; the other members report their results later through
     * View callbacks.
     */
    interface Presenter : IBasePresenter {
        /** V层为P层查询当前反馈的详情信息 */
        fun v2pQueryComplaintDetails(complaintId: Long)

        /** V层为P层过滤和拼接当前维权反馈的详情文本内容 */
        fun v2pFilterComplaintContent(progressList: List<ComplaintProgress>): String

        /** V层为P层执行取消或跟进当前维权反馈的操作 */
        fun v2pFollowComplaint(complaintId: Long, selected: Boolean)

        /** V层为P层发起确认当前维权反馈完结的操作 */
        fun v2pConfirmFinishComplaint(complaintId: Long)
    }

    /**
     * Each member builds a request but does not subscribe to it; the caller chooses the threads
     * and subscribes to the returned Observable.
     */
    interface Model : IBaseModel {
        /** P层为M层发起反馈详情查询任务 */
        fun p2mQueryComplaintDetails(complaintId: Long): Observable<RxResponse<ComplaintDetailsBean>>

        /** P层为M层发起跟进当前维权反馈的操作 */
        fun p2mFollowComplaint(followComplaintParam: RightFollowComplaintParam): Observable<RxResponse<String>>

        /** 发起确认当前维权反馈完结的任务 */
        fun v2pConfirmFinishComplaint(param: RightComplaintAddProgressParam): Observable<RxResponse<ComplaintProgress>>
    }
}
