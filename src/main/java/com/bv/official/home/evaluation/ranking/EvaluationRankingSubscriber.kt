/*
 * Handles one ranking page response requested by EvaluationRankingPresenter.loadData. A successful
 * subCode parses the body into an RxPageNormal and hands its data to dealSuccessData. A failed
 * subCode or a stream error calls dealErrorData, and the stream error also shows its message as a
 * toast. The expired-token code opens login and clears user info instead, calling neither handler,
 * so the list presenter gets no outcome for that page.
 */
package com.bv.official.home.evaluation.ranking

import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import java.util.Locale

fun EvaluationRankingSubscriber(
    autoHideLoading: Boolean,
    presenter: ImplBasePresenter<*>,
    rankingPresenter: EvaluationRankingPresenter
) = object : BaseSubscriber<Any>() {
    override fun onSuccess(t: Any) {
        // Loading is hidden before any branch, so it is cleared even on the login redirect.
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        when (t) {
            is RxResponse<*> -> {
                // "000014": login token expired
                if (t.subCode == "000014") {
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                } else {
                    if (t.isSubCodeSuccess) {
                        val bodyMessage = t.bodyMessage.orEmpty()
                        // A blank or "null" body is replaced with "{}" before parsing into the
                        // page wrapper.
                        val pageType = BvGsonParse.GSON.fromJson<RxPageNormal<EvaluateRankingBean>>(
                            if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "{}" else bodyMessage,
                            EvaluateRankingPageTypeToken().type
                        )
                        rankingPresenter.dealSuccessData(pageType.data)
                    } else {
                        // A failed subCode reports only through dealErrorData; unlike onError, no
                        // toast is shown.
                        rankingPresenter.dealErrorData()
                    }
                }
            }

            else -> {
                // The same success and failure split as above, but without the expired-token
                // check.
                val response = t as RxResponse<*>
                if (response.isSubCodeSuccess) {
                    val bodyMessage = response.bodyMessage.orEmpty()
                    val pageType = BvGsonParse.GSON.fromJson<RxPageNormal<EvaluateRankingBean>>(
                        if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "[]" else bodyMessage,
                        EvaluateRankingPageTypeToken().type
                    )
                    val data = pageType.data!!
                    rankingPresenter.dealSuccessData(data)
                } else {
                    rankingPresenter.dealErrorData()
                }
            }
        }
    }

    // Loading is cleared under the same flag as in onSuccess before the failure is reported.
    override fun onError(e: RxException) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        presenter.view.p2vShowToast(e.message)
        // The list presenter gets the same error path here as for a failed subCode, so its
        // handling runs for stream errors too.
        rankingPresenter.dealErrorData()
    }
}
