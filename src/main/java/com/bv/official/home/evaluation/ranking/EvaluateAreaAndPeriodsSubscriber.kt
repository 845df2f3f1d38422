/*
 * Finishes the area-and-period fetch started by
 * EvaluationRankingPresenter.getEvaluateAreaAndPeriods. On success it hides loading when asked. It
 * then either sends the user to login on the expired-token code, or parses the body into the
 * presenter's evaluateAreaList and runs successCallback. On error it hides loading and shows the
 * message as a toast.
 */
package com.bv.official.home.evaluation.ranking

import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import java.util.Locale

fun EvaluateAreaAndPeriodsSubscriber(
    autoHideLoading: Boolean,
    presenter: ImplBasePresenter<*>,
    rankingPresenter: EvaluationRankingPresenter,
    successCallback: () -> Unit
) = object : BaseSubscriber<Any>() {
    override fun onSuccess(t: Any) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        when (t) {
            is RxResponse<*> -> {
                // "000014": login token expired
                if (t.subCode == "000014") {
                    // On the expired-token code successCallback is never run, so the caller's
                    // follow-up, reopening the area dialog, does not happen.
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                } else {
                    if (!t.isSubCodeSuccess) {
                        throw RxException(t.message)
                    }
                    val bodyMessage = t.bodyMessage.orEmpty()
                    // A blank body, or "null" in any case (lowercased with Locale.ROOT), becomes
                    // "[]". For example "NULL" yields an empty list rather than null, which keeps
                    // v2pShowAreaBottomDialog from fetching again.
                    rankingPresenter.evaluateAreaList = BvGsonParse.GSON.fromJson<List<EvaluateAreaBean>>(
                        if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "[]" else bodyMessage,
                        EvaluateAreaListTypeToken().type
                    )
                    successCallback()
                }
            }

            else -> {
                val response = t as RxResponse<*>
                if (!response.isSubCodeSuccess) {
                    throw RxException(response.message)
                }
                val bodyMessage = response.bodyMessage.orEmpty()
                rankingPresenter.evaluateAreaList = BvGsonParse.GSON.fromJson<List<EvaluateAreaBean>>(
                    if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "[]" else bodyMessage,
                    EvaluateAreaListTypeToken().type
                )
                successCallback()

            }
        }
    }

    // Loading is hidden here the same way as in onSuccess, so the spinner shown by
    // getEvaluateAreaAndPeriods is cleared on failure; successCallback is not run.
    override fun onError(e: RxException) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        presenter.view.p2vShowToast(e.message)
        rankingPresenter.view.p2vShowToast(e.message)
    }
}
