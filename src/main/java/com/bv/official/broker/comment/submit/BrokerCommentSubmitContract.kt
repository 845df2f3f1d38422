/*
 * Defines the contract for submitting a broker comment. The view asks the presenter (v2p) to
 * submit, look up the country by IP, read or save a local draft, and load the broker's account
 * types. The presenter answers (p2v) with success, an error message, the country or the account
 * list. The model (p2m) returns network calls as Observables of RxResponse and reads, saves and
 * clears drafts keyed by broker id.
 */
package com.bv.official.broker.comment.submit

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.BrokerCommentAddParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.room.entity.BrokerCommentCacheEntity
import io.reactivex.rxjava3.core.Observable

interface BrokerCommentSubmitContract {

    interface View : IBaseView {
        fun p2vShowSendCommentSuccess()
        fun p2vShowSendCommentError(errMsg: String)
        fun p2vShowCountryByIp(countryBean: CommonCountryBean)
        fun p2vShowAccountList(accountList: List<BrokerAccountBean>)

        /**
         * Unlike the other view methods, this one has no p2v prefix and takes no data.
         */
        fun vCheckScoreCanSubmit()
    }

    interface Presenter : IBasePresenter {
        fun v2pSubmitBrokerComment(commentAddParam: BrokerCommentAddParam)
        fun v2pQueryCountryByIp()

        /**
         * Returns the draft directly rather than through an Observable, and the result is
         * nullable.
         */
        fun v2pReadCache(brokerId: Long): BrokerCommentCacheEntity?
        fun v2pSaveCache(cache: BrokerCommentCacheEntity)
        fun v2pQueryBrokerAccType(brokerId: Long)
    }

    interface Model : IBaseModel {
        fun p2mSendComment(param: BrokerCommentAddParam): Observable<RxResponse<BrokerCommentBean>>
        fun p2mQueryCountryByIp(): Observable<RxResponse<CommonCountryBean>>

        fun p2mSaveCache(cache: BrokerCommentCacheEntity)
        /**
         * Clearing exists only on the model, with no matching presenter method here.
         */
        fun p2mClearCache(brokerId: Long)

        fun p2mReadCache(brokerId: Long): BrokerCommentCacheEntity?
        fun p2mQueryBrokerAccType(brokerId: Long): Observable<RxResponse<List<BrokerAccountBean>>>
    }
}
