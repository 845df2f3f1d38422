/*
 * Runs the password update: it sends the request through its own model, applies the base
 * presenter's transformer and lifecycle converter, and subscribes an UpdatePwdSubscriber that
 * hides loading on both success and error.
 */
package com.bv.official.mine.password

import com.bv.official.business.api.param.mine.UpdatePwdParam
import com.bv.official.business.base.mvp.ImplBasePresenter

class ChangPasswordPresenter : ImplBasePresenter<ChangPasswordContract.View>(),
    ChangPasswordContract.Presenter {

    private val model = ChangPasswordModel()

    companion object {
        const val UP_DATA_PWD_SUCCESS: String = "C400500"
    }

    override fun v2pUpdatePwd(bean: UpdatePwdParam) {
        // The presenter itself is passed as error handler, success handler and both positional
        // arguments.
        model.p2mUpdatePwd(bean).compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(
                UpdatePwdSubscriber(
                    autoHideLoadingOnError = true,
                    presenterOnError = this,
                    autoHideLoadingOnSuccess = true,
                    presenterOnSuccess = this,
                    this,
                    this
                )
            )

    }
}
