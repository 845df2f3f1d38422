/*
 * Passes each Model call straight to ApiManager's mineApi or rightApi and returns that Observable
 * as it is, with no mapping or caching here. The three list queries pass the caller's index
 * through with a fixed page size of 20. The two unfollow calls send their param objects to
 * rightApi's put endpoints.
 */
package com.bv.official.mine.qalist

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.mine.QueryAnswerBeanItem
import com.bv.official.business.api.bean.mine.QuestionBean
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class FollowingRightModel : FollowingRightContract.Model {

    override fun p2mQueryQuestion(index: Int): Observable<RxResponse<RxPageNormal<QuestionBean>>> {
        // The page size 20 is repeated in all three queries, so change them together.
        return ApiManager.mineApi.question(index, 20)
    }

    override fun p2mQueryAttentionQuestion(index: Int): Observable<RxResponse<RxPageNormal<QuestionBean>>> {
        return ApiManager.mineApi.attentionQuestion(index, 20)
    }

    override fun p2mQueryComplain(follow: Int, index: Int): Observable<RxResponse<RxPageNormal<QueryAnswerBeanItem>>> {
        return ApiManager.mineApi.complain(follow, index, 20)
    }

    override fun p2mUnQuestionFollow(followQuestionParam: RightFollowQuestionParam): Observable<RxResponse<String>> {
        // The unfollow is sent through putFollowQuestion, so the endpoint receives exactly what
        // followQuestionParam holds.
        return ApiManager.rightApi.putFollowQuestion(followQuestionParam)
    }

    override fun p2mUnComplaintFollow(followComplaintParam: RightFollowComplaintParam): Observable<RxResponse<String>> {
        // As with questions, followComplaintParam is passed through to the endpoint unchanged.
        return ApiManager.rightApi.putFollowComplaint(followComplaintParam)
    }
}
