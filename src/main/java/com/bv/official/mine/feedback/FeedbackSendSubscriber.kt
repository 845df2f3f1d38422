/*
 * Handles the outcome of the feedback send request. On error, it hides loading when asked and
 * shows the exception message as a toast. On success, it either sends the user to login when the
 * response subCode matches, or passes the response message to the view.
 */
package com.bv.official.mine.feedback

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber

abstract class FeedbackSendSubscriber(
    private val errorAutoHideLoading: Boolean,
    private val errorPresenter: ImplBasePresenter<FeedbackSubmitContract.View>,
    private val successAutoHideLoading: Boolean,
    private val successPresenter: ImplBasePresenter<FeedbackSubmitContract.View>,
    private val onFailedCallback: FeedbackSubmitPresenter,
    private val onSuccessCallback: FeedbackSubmitPresenter
) : BaseSubscriber<Any>() {

    override fun onError(e: RxException) {
        if (errorAutoHideLoading)
            errorPresenter.view.p2vHideLoading()
        errorPresenter.view.p2vShowToast(e.message)
        onFailedCallback.requireView.p2vShowToast(e.message)
    }

    override fun onSuccess(t: Any) {
        if (successAutoHideLoading)
            successPresenter.view.p2vHideLoading()
        // This cast throws ClassCastException for any emitted item that is not an RxResponse.
        val response = t as RxResponse<*>
        // Session expired: send the user back to login
        if (response.subCode == "000014") {
            // Navigation and clearing the user both run before the return, so p2vFeedbackSuccess
            // is skipped for this subCode.
            NavHelper.jumpLoginActivity()
            UserHelper.clearUserInfo()
            return
        }
        onSuccessCallback.requireView.p2vFeedbackSuccess(response.message)
    }
}
