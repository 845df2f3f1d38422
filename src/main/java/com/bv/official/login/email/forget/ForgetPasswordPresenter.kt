/*
 * Runs the forgot-password request for the view. It logs the current user out, subscribes to the
 * model's send stream bound to the view's lifecycle, and turns the outcome into view callbacks.
 * Stream errors, including the cooldown error, reach the view with their message. A response that
 * arrives is routed by its subCode.
 */
package com.bv.official.login.email.forget

import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.login.R
import com.galvenia.common.utils.BLStringUtils

class ForgetPasswordPresenter : ImplBasePresenter<ForgetPasswordContract.View>(), ForgetPasswordContract.Presenter {
    private val model = ForgetPasswordModel()

    override fun v2pSendEmail(email: String) {
        // Logout happens before the request is sent, whatever its outcome.
        UserHelper.logout()
        model.p2vSendEmail(email)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    // A null message is passed on as an empty string.
                    view.p2vShowSendError(e.message ?: "")
                }

                override fun onSuccess(t: RxResponse<String>) {
                    view.p2vHideLoading()
                    val subCode = if (t is RxResponse<*>) {
                        val response = t as RxResponse<String>
                        // 000014 opens the login screen and clears stored user info, returning
                        // before the subCode handling below.
                        if ("000014" == response.subCode) { // 提醒重新登录
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        response.subCode
                    } else {
                        val response = t as RxResponse<String>
                        response.subCode
                    }
                    // C400600 moves on with the same address, C400603 marks the input as
                    // unregistered, and any other code shows the response message as a send error.
                    when (subCode) {
                        "C400600" -> { // 发送邮件成功
                            view.p2vShowSendSuccess(email)
                        }
                        "C400603" -> { // 邮箱未注册
                            view.p2vShowInputError(BLStringUtils.getString(R.string.login_forgot_email_unregister))
                        }
                        else -> {
                            // 其他错误
                            val response = t as RxResponse<String>
                            view.p2vShowSendError(response.message)
                        }
                    }
                }
            })
    }

}
