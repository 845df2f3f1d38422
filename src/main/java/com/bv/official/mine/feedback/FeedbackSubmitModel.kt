/*
 * Supplies feedback titles from string resources and forwards the send request to the mine API
 * without changing the parameter.
 */
package com.bv.official.mine.feedback

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.mine.FeedbackSendParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.mine.R
import com.galvenia.common.utils.BLStringUtils

import io.reactivex.rxjava3.core.Observable

class FeedbackSubmitModel: FeedbackSubmitContract.Model {

    override fun p2vGetTitleData(type: Int): String {
        // Types 1 to 4 each pick their own string; any other value, such as 0 or 7, falls back to
        // me_feedback_other.
        return when (type) {
            1 -> BLStringUtils.getString(R.string.me_feedback_general)
            2 -> BLStringUtils.getString(R.string.me_feedback_broker)
            3 -> BLStringUtils.getString(R.string.me_feedback_ad)
            4 -> BLStringUtils.getString(R.string.me_feedback_bug)
            else -> BLStringUtils.getString(R.string.me_feedback_other)
        }
    }

    override fun p2mSendFeedback(param: FeedbackSendParam): Observable<RxResponse<String>> {
        // The returned Observable goes back to the presenter, which subscribes to it.
        return ApiManager.mineApi.sendFeedback(param)
    }
}
