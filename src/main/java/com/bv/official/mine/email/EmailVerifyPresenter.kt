/*
 * Sends a verification-email request and turns the result into view callbacks. v2pSendEmail gets
 * an observable from EmailVerifyModel and subscribes to it under the presenter's lifecycle
 * binding. The subscriber hides loading on both the error path and the success path. On success it
 * chooses the view callback from the response subCode.
 */
package com.bv.official.mine.email

import autodispose2.ObservableSubscribeProxy
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.mine.R
import com.galvenia.common.utils.BLStringUtils

class EmailVerifyPresenter : ImplBasePresenter<EmailVerifyContract.View>(),
    EmailVerifyContract.Presenter {

    /**
     * One model per presenter; each v2pSendEmail call asks it for a fresh observable.
     */
    private val model = EmailVerifyModel()

    override fun v2pSendEmail(email: String) {
        val observable = model.p2vSendEmail(email);
        var baseSubscriber: BaseSubscriber<RxResponse<String>> = object :
            BaseSubscriber<RxResponse<String>>() {
            // The exception message reaches the view twice, as a toast and through
            // p2vShowSendError, where a null message becomes an empty string.
            override fun onError(rxException: RxException) {
                view.p2vHideLoading()
                view.p2vShowToast(rxException.message)
                requireView.p2vShowSendError(rxException.message.orEmpty())
            }

            override fun onSuccess(rxResponse: RxResponse<String>) {
                view.p2vHideLoading()
                val response: RxResponse<String> = rxResponse
                // Session expired: send the user back to login
                if (response.subCode == "000014") {
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                    // Returning here skips the subCode switch, so neither a send-success nor a
                    // send-error callback reaches the view.
                    return
                }
                // Only C400600 is treated as success. C400601 replaces the server text with the
                // local invalid-email string, and any other code passes the server message to
                // p2vShowSendError.
                when (response.subCode) {
                    "C400600" -> {
                        requireView.p2vShowSendSuccess(response.message)
                    }
                    "C400601" -> {
                        requireView.p2vShowSendError(BLStringUtils.getString(R.string.login_email_invalid))
                    }
                    else -> {
                        requireView.p2vShowSendError(response.message)
                    }
                }
            }
        }
        // The request starts only at subscribe, after the thread transformer and the AutoDispose
        // scope from bindLifecycle are applied.
        observable.compose(bindTransformer<RxResponse<String>>())
            .to(this.bindLifecycle())
            .subscribe(baseSubscriber)
    }

}
