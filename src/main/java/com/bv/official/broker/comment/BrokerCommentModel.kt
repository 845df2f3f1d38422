/*
 * Fetches one page of a broker's comments. It passes the name, page index and optional rating
 * straight to the broker API and returns the Observable unsubscribed, so the caller decides how
 * and where it runs.
 */
package com.bv.official.broker.comment

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class BrokerCommentModel : BrokerCommentContract.Model {
    override fun p2mQueryBrokerComments(
        brokerName: String, pageIndex: Int, scoreRating: Int?
    ): Observable<RxResponse<RxPageNormal<BrokerCommentBean>>> {
        return ApiManager.brokerApi
            .queryBrokerComments(brokerName = brokerName, scoreRating = scoreRating, index = pageIndex)
    }
}
