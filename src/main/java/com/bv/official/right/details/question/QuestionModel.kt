/*
 * Implements the question model by forwarding each call to the right API: details by question id,
 * and follow changes with a RightFollowQuestionParam. Both return the API's Observable as is, so
 * subscription and threading rest with the caller.
 */
package com.bv.official.right.details.question

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.QuestionDetailsBean
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class QuestionModel : QuestionContract.Model {

    override fun p2mQueryQuestionDetails(questionId: Long): Observable<RxResponse<QuestionDetailsBean>> =
        ApiManager.rightApi.queryQuestionDetails(questionId)

    override fun p2mFollowQuestion(param: RightFollowQuestionParam): Observable<RxResponse<String>> =
        ApiManager.rightApi.putFollowQuestion(param)
}
