/*
 * Handles a cached rights response: it hides loading if asked, and when the sub code reports
 * success it parses the body into the rights bean and passes the question or complaint list to the
 * presenter as cache data. A non-empty list sets the presenter's hasCache flag, which the success
 * subscriber later passes to dealErrorData. Errors and completion are ignored here.
 */
package com.bv.official.broker.right

import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.observers.DisposableObserver

import java.util.Locale

class BrokerRightCacheObserver(private val autoHideLoading: Boolean,
                               private val presenter: ImplBasePresenter<*>,
                               private val rightPresenter: BrokerRightPresenter
) : DisposableObserver<Any>() {

    override fun onNext(t: Any) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        val rxResponse = t as RxResponse<BrokerRelatedRightsBean>
        if (rxResponse.isSubCodeSuccess) {
            val originStr = rxResponse.bodyMessage.orEmpty()
            // A blank body, or the text null in any letter case, becomes an empty JSON object, so
            // parsing still returns a bean instead of null.
            val responseBodyStr =
                if (originStr.isBlank() || originStr.toLowerCase(Locale.ROOT) == "null") {
                    "{}"
                } else {
                    originStr
                }
            val typeToken: TypeToken<BrokerRelatedRightsBean> = BrokerRelatedRightsTypeToken()
            val rightsBean = BvGsonParse.getGSON().fromJson(responseBodyStr, typeToken.type) as BrokerRelatedRightsBean
            // Type 4 reads questions, and every other type, including 5, reads complaints.
            val list = when(rightPresenter.type) {
                BrokerRightPresenter.RELATED_RIGHTS_QUESTION -> {
                    rightsBean.toQuestionList()
                }
                else -> {
                    rightsBean.toComplainList()
                }
            }
            rightPresenter.dealSuccessData(list, true)
            if (list.isNotEmpty()) {
                rightPresenter.hasCache = true
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
