/*
 * Handles the final result of a rights-list request, from either the plain or the cache-wrapped
 * stream. On error it hides loading, shows the message as a toast and calls dealErrorData with
 * hasCache. A successful RxResponse is parsed the same way as in the cache path and delivered as
 * live data. The session sub code sends the user to login and clears the stored user. Any other
 * failure reports an error and shows the response message as a toast.
 */
package com.bv.official.broker.right

import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken

import java.util.Locale

/**
 * The error and success paths each get their own hide-loading flag and presenter, and loadData
 * passes true and itself for all of them. Only rightPresenter is read for type, hasCache and data
 * delivery.
 */
class BrokerRightSuccessSubscriber(private val autoHideLoadingOnError: Boolean,
                                   private val presenterOnError: ImplBasePresenter<*>,
                                   private val autoHideLoadingOnSuccess: Boolean,
                                   private val presenterOnSuccess: ImplBasePresenter<*>,
                                   private val rightPresenter: BrokerRightPresenter,
                                   private val rightPresenterCopy: BrokerRightPresenter
) : BaseSubscriber<Any>() {

    override fun onError(e: RxException) {
        if (autoHideLoadingOnError) {
            presenterOnError.view.p2vHideLoading()
        }
        presenterOnError.view.p2vShowToast(e.message)
        // hasCache is true only when the cache observer has already delivered a non-empty list.
        rightPresenter.dealErrorData(e, rightPresenter.hasCache)
    }

    override fun onSuccess(t: Any) {
        if (autoHideLoadingOnSuccess) {
            presenterOnSuccess.view.p2vHideLoading()
        }
        // The login sub code is checked before the success check, so that code never reaches
        // parsing.
        if (t is RxResponse<*>) {
            val rxResponse = t as RxResponse<BrokerRelatedRightsBean>
            // This sub code sends the user back to login and clears the stored user
            if (rxResponse.subCode == "000014") {
                NavHelper.jumpLoginActivity()
                UserHelper.clearUserInfo()
            } else if (rxResponse.isSubCodeSuccess) {
                val originStr = rxResponse.bodyMessage.orEmpty()
                val responseBodyStr =
                    if (originStr.isBlank() || originStr.toLowerCase(Locale.ROOT) == "null") {
                        "{}"
                    } else {
                        originStr
                    }
                val typeToken: TypeToken<BrokerRelatedRightsBean> = BrokerRelatedRightsTypeToken()
                val rightsBean = BvGsonParse.getGSON().fromJson(responseBodyStr, typeToken.type) as BrokerRelatedRightsBean
                // Type 4 picks questions and anything else picks complaints, as in the cache
                // observer.
                val list = when(rightPresenter.type) {
                    BrokerRightPresenter.RELATED_RIGHTS_QUESTION -> {
                        rightsBean.toQuestionList()
                    }
                    else -> {
                        rightsBean.toComplainList()
                    }
                }
                // false marks this as live data, unlike the true that the cache observer passes.
                rightPresenter.dealSuccessData(list, false)
                if (list.isNotEmpty()) {
                    rightPresenter.hasCache = rightPresenter.hasCache || false
                }
            } else {
                // A non-success sub code counts as an error with no exception, and then the server
                // message is shown as a toast.
                rightPresenter.dealErrorData(null, rightPresenter.hasCache)
                ToastUtils.show(rxResponse.message)
            }
        } else {
            val rxResponse = t as RxResponse<BrokerRelatedRightsBean>
            // Uses the same parse, type choice and delivery as the branch above.
            if (rxResponse.isSubCodeSuccess) {
                val originStr = rxResponse.bodyMessage.orEmpty()
                val responseBodyStr =
                    if (originStr.isBlank() || originStr.toLowerCase(Locale.ROOT) == "null") {
                        "{}"
                    } else {
                        originStr
                    }
                val typeToken: TypeToken<BrokerRelatedRightsBean> = BrokerRelatedRightsTypeToken()
                val rightsBean = BvGsonParse.getGSON().fromJson(responseBodyStr, typeToken.type) as BrokerRelatedRightsBean
                val list = when(rightPresenter.type) {
                    BrokerRightPresenter.RELATED_RIGHTS_QUESTION -> {
                        rightsBean.toQuestionList()
                    }
                    else -> {
                        rightsBean.toComplainList()
                    }
                }
                rightPresenter.dealSuccessData(list, false)
                if (list.isNotEmpty()) {
                    rightPresenter.hasCache = rightPresenter.hasCache || false
                }
            } else {
                rightPresenter.dealErrorData(null, rightPresenter.hasCache)
                ToastUtils.show(rxResponse.message)
            }
        }
    }
}
