/*
 * Declares the contract for the broker comment list: the presenter pushes loading state and pages
 * of comments to the view, the view sends agree and disagree toggles to the presenter, and the
 * model supplies comment pages as an Observable.
 */
package com.bv.official.broker.comment

import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerCommentContract {

    interface View : IBaseView {
        fun p2vFinishLoad()
        fun p2vShowBrokerComments(refresh: Boolean, comments: List<BrokerCommentBean>)
    }


    interface Presenter : IBasePresenter {
        fun v2pToggleAgreeComment(toggle: Boolean, data: BrokerCommentBean)
        fun v2pToggleDisagreeComment(toggle: Boolean, data: BrokerCommentBean)
    }


    interface Model : IBaseModel {
        /**
         * scoreRating defaults to null, so a caller can leave it out and send no rating filter.
         */
        fun p2mQueryBrokerComments(
            brokerName: String, pageIndex: Int, scoreRating: Int? = null
        ): Observable<RxResponse<RxPageNormal<BrokerCommentBean>>>
    }

}
