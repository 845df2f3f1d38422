/*
 * Gives the complaint screen its network layer by forwarding each model request to
 * ApiManager.rightApi. It fetches the details, adds a progress entry to confirm completion, and
 * follows or unfollows a complaint. Each result is returned without mapping or caching.
 */
package com.bv.official.right.details.complaint

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.ComplaintDetailsBean
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.param.right.RightComplaintAddProgressParam
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Holds no state, so one instance can serve any number of calls; errors and response codes reach
 * the presenter inside the returned Observable or RxResponse.
 */
class ComplaintModel : ComplaintContract.Model {

    /** P层为M层发起反馈详情查询任务（继承自[ComplaintContract.Model.p2mQueryComplaintDetails]） */
    override fun p2mQueryComplaintDetails(complaintId: Long): Observable<RxResponse<ComplaintDetailsBean>> =
        ApiManager.rightApi.queryComplaintDetails(complaintId)

    /** 发起确认当前维权反馈完结的操作（继承自[ComplaintContract.Model.v2pConfirmFinishComplaint]） */
    override fun v2pConfirmFinishComplaint(param: RightComplaintAddProgressParam): Observable<RxResponse<ComplaintProgress>> =
        ApiManager.rightApi.postAddComplaintProgress(param)

    /** P层为M层发起跟进当前维权反馈的操作（继承自[ComplaintContract.Model.p2mFollowComplaint]） */
    override fun p2mFollowComplaint(followComplaintParam: RightFollowComplaintParam): Observable<RxResponse<String>> =
        ApiManager.rightApi.putFollowComplaint(followComplaintParam)
}
