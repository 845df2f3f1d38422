/*
 * Runs the sign-up request and turns the server's answer into exactly one view callback. The
 * model's Observable goes through bindTransformer and bindLifecycle before subscribing, so the
 * result is tied to the view's lifecycle. Failures raised as RxException land in onError.
 * Responses reaching onSuccess are routed by subCode to success, email-in-use, a plain error, or,
 * for 000014, clearing local user info and returning to login. Each branch hides loading first.
 */
package com.bv.official.login.sign.up

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.login.R
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLStringUtils

class EmailSignUpPresenter
    : ImplBasePresenter<EmailSignUpContract.View>(), EmailSignUpContract.Presenter {
    // One model per presenter, created with it; it holds no state of its own.
    private val model: EmailSignUpModel = EmailSignUpModel()

    override fun v2pRegisterUser(email: String, password: String) {
        // Every outcome hides the loading indicator before the view is told anything.
        model.p2mRegisterUser(email, password)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {

                // The message is toasted here, and then handed to the view's error callback as
                // well.
                override fun onError(e: RxException) {
                    getView().p2vHideLoading()
                    getView().p2vShowToast(e.message)
                    getView().p2vRegisterUserError(e.message ?: "")
                }

                override fun onSuccess(t: Any) {
                    getView().p2vHideLoading()
                    when (t) {
                        is RxResponse<*> -> {
                            val response = t
                            // subCode, not HTTP status, decides the outcome. Any code not listed,
                            // including an unknown one, falls to the error callback with the
                            // server's message.
                            when (response.subCode) {
                                "000014" -> { //清除本地用户信息并回到登录页
                                    // No registration callback is sent to the view for this code;
                                    // only the loading hide above runs.
                                    NavHelper.jumpLoginActivity()
                                    UserHelper.clearUserInfo()
                                }

                                "C400001" -> {
                                    getView().p2vRegisterUserError(response.message)
                                }

                                "C400002" -> { //邮箱地址已经被注册
                                    getView().p2vRegisterUserEmailUsed()
                                }

                                "C400000", "C405B03", "C400010" -> {
                                    getView().p2vRegisterUserSuccess(
                                        BvGsonParse.getGSON().fromJson(
                                            if (response.bodyMessage.orEmpty().isNotBlank() && response.bodyMessage.orEmpty().lowercase() != "null") {
                                                response.bodyMessage.orEmpty()
                                            } else {
                                                "{}"
                                            },
                                            object : TypeToken<UserBean>() {}.type
                                        )
                                    )
                                    // For C400010 a login notice is toasted after the success
                                    // callback, so it appears while the success dialog is up.
                                    if (response.subCode == "C400010") {
                                        getView().p2vShowToast(BLStringUtils.getString(R.string.login_email_lognotice))
                                    }
                                }

                                else -> {
                                    getView().p2vRegisterUserError(response.message)
                                }
                            }
                        }

                        else -> {
                            val response = t as RxResponse<*>
                            when (response.subCode) {
                                "C400001" -> {
                                    getView().p2vRegisterUserError(response.message)
                                }

                                "C400002" -> { //邮箱地址已经被注册
                                    getView().p2vRegisterUserEmailUsed()
                                }

                                "C400000", "C405B03", "C400010" -> {
                                    getView().p2vRegisterUserSuccess(
                                        BvGsonParse.getGSON().fromJson(
                                            if (response.bodyMessage.orEmpty().isNotBlank() && response.bodyMessage.orEmpty().lowercase() != "null") {
                                                response.bodyMessage.orEmpty()
                                            } else {
                                                "{}"
                                            },
                                            object : TypeToken<UserBean>() {}.type
                                        )
                                    )
                                    if (response.subCode == "C400010") {
                                        getView().p2vShowToast(BLStringUtils.getString(R.string.login_email_lognotice))
                                    }
                                }

                                else -> {
                                    getView().p2vRegisterUserError(response.message)
                                }
                            }
                        }
                    }
                }

            })
    }

}
