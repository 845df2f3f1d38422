/*
 * Forwards question and complaint list queries to ApiManager.rightApi and returns its observables
 * unchanged, reordering the arguments to the API's parameter order.
 */
package com.bv.official.right.main.list.base

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class RightListModel : RightListContract.Model {
    override fun p2mQueryQuestion(brokerId: Long?, brokerName: String?, key: String?, order: Int, tagId: Int?, index: Int): Observable<RxResponse<RxPageNormal<QuestionListBean>>> {
        // The keyword comes first here, then broker, tag, order and page index.
        return ApiManager.rightApi.queryQuestionList(key, brokerId, brokerName, tagId, order, index)
    }

    override fun queryComplaintList(brokerId: Long?, tag: Int?, status: Int, keyword: String?, size: Int, index: Int): Observable<RxResponse<RxPageNormal<ComplaintListBean>>> {
        // brokerId, tag, status, keyword and index are forwarded in that order.
        return ApiManager.rightApi.queryComplaintList(brokerId, tag, status, keyword, index)
    }
}
