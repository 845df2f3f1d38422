/*
 * Turns the reply to the password-update request into calls on the ChangPasswordContract.View. An
 * error shows its message and resets the Done button through p2vChangeFail. A delivered response
 * is routed by its subCode: a session-expiry code, the presenter's success constant, or anything
 * else. Hiding the general loading indicator is optional and done through the presenters passed
 * in.
 */
package com.bv.official.mine.password

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber

class UpdatePwdSubscriber(private val autoHideLoadingOnError: Boolean,
                           private val presenterOnError: ImplBasePresenter<ChangPasswordContract.View>,
                           private val autoHideLoadingOnSuccess: Boolean,
                           private val presenterOnSuccess: ImplBasePresenter<ChangPasswordContract.View>,
                           private val presenter: ChangPasswordPresenter,
                           outerPresenter: ChangPasswordPresenter
) : BaseSubscriber<RxResponse<String>>() {
    /**
     * Every error path ends in p2vChangeFail, so the button never stays in its loading state after
     * an error.
     */
    override fun onError(e: RxException) {
        if (autoHideLoadingOnError) {
            presenterOnError.view.p2vHideLoading()
        }
        presenterOnError.view.p2vShowToast(e.message)
        presenter.requireView.p2vShowToast(e.message)
        presenter.requireView.p2vChangeFail()
    }

    /**
     * A delivered response can still be a failure; only subCode decides which branch runs.
     */
    override fun onSuccess(response: RxResponse<String>) {
        if (autoHideLoadingOnSuccess) {
            presenterOnSuccess.view.p2vHideLoading()
        }
        when (response.subCode) {
            // Session expired: back to login
            "000014" -> {
                // Here the view gets neither p2vChangeSuccess nor p2vChangeFail; login is opened
                // and the stored user info is cleared.
                NavHelper.jumpLoginActivity()
                UserHelper.clearUserInfo()
            }
            ChangPasswordPresenter.UP_DATA_PWD_SUCCESS -> {
                presenter.requireView.p2vChangeSuccess()
            }
            else -> {
                presenter.requireView.p2vChangeFail()
                presenter.requireView.p2vShowToast(response.message)
            }
        }

    }
}
