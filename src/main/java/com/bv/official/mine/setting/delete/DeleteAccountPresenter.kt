/*
 * Runs the account-deletion request and sends the result back to the view. It takes the model's
 * Observable, applies the base presenter's transformer and lifecycle binding, and subscribes. Then
 * it sorts the response into three outcomes: session expired, failure, or success.
 */
package com.bv.official.mine.setting.delete

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber

class DeleteAccountPresenter : ImplBasePresenter<DeleteAccountContract.View>()
        , DeleteAccountContract.Presenter {

    private val model = DeleteAccountModel()

    override fun v2pLogoutAccount(uid: Long) {
        // Each call makes a new request and a new subscription.
        model.p2mLogoutAccount(uid)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // Transport or server errors hide the loading indicator, show the exception
                // message and report failure.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    view.p2vRequestError()
                }

                override fun onSuccess(result: Any) {
                    view.p2vHideLoading()
                    // The subscriber is typed as Any, so the response fields can be read only
                    // after this check.
                    if (result is RxResponse<*>) {
                        // This sub-code means the session is no longer valid: force a fresh login
                        if (result.subCode == "000014") {
                            // Returns without calling any result callback on the view. The
                            // activity therefore does not finish and does not run its own logout.
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        // Any other unsuccessful sub-code tells the view the request failed.
                        if (!result.isSubCodeSuccess) {
                            view.p2vShowToast(result.message)
                            view.p2vRequestError()
                            return
                        }
                    } else {
                        if (!(result as RxResponse<*>).isSubCodeSuccess) return
                    }
                    // Reached only when the sub-code is neither "000014" nor an unsuccessful one.
                    view.p2vRequestSuccess()
                }
            })
    }
}
