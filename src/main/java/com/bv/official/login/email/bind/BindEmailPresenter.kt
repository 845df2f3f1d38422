/*
 * Sends an email-binding request through the model and turns the result into view calls. The
 * request is composed with the presenter's transformer and tied to its lifecycle before
 * subscribing. Both failures and responses hide the loading indicator first. For a response, its
 * subCode chooses between a parsed UserBean, an error message, a password check with the same
 * parameters, or a return to login.
 */
package com.bv.official.login.email.bind

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.BindEmailParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class BindEmailPresenter: ImplBasePresenter<BindEmailContract.View>(), BindEmailContract.Presenter {
    private val model = BindEmailModel()

    override fun v2pBindEmail(emailParam: BindEmailParam, bindEmail: String) {
        model.p2mBindEmail(emailParam)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // On failure, a toast shows the exception message and the view gets a bind error,
                // with an empty string used when the message is null.
                override fun onError(e: RxException) {
                    this@BindEmailPresenter.view.p2vHideLoading()
                    this@BindEmailPresenter.view.p2vShowToast(e.message)
                    view.p2vShowBindError(e.message ?: "")
                }

                override fun onSuccess(t: Any) {
                    this@BindEmailPresenter.view.p2vHideLoading()
                    // The subscriber is typed Any, so the result is checked to be an RxResponse
                    // before its subCode and bodyMessage are read.
                    if (t is RxResponse<*>) {
                        when (t.subCode) {
                            "C405D00" -> {
                                // A null, blank or literal "null" body becomes "{}", so Gson
                                // builds a UserBean with default fields instead of returning null,
                                // which the cast below would reject. For example, a body of "  "
                                // is parsed as {}.
                                val bodyString = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                                val userBean = BvGsonParse.GSON.fromJson(bodyString, object : TypeToken<UserBean>() {}.type) as UserBean
                                view.p2vShowBindSuccess(userBean = userBean)
                            }

                            "C405D02" -> {
                                view.p2vShowBindError(errMsg = t.message)
                            }

                            "C405D03" -> {
                                // The view receives the same parameters the request was made with.
                                view.p2vShowEmailCheckPwd(bindEmail = emailParam)
                            }

                            "000014" -> {
                                NavHelper.jumpLoginActivity()
                                UserHelper.clearUserInfo()
                            }

                            else -> {
                                // Any subCode not matched above is reported as a bind error with
                                // the response's message.
                                view.p2vShowBindError(errMsg = t.message)
                            }
                        }
                    } else {
                        when ((t as RxResponse<*>).subCode) {
                            "C405D00" -> {
                                val bodyString = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                                val userBean = BvGsonParse.GSON.fromJson(bodyString, object : TypeToken<UserBean>() {}.type) as UserBean
                                view.p2vShowBindSuccess(userBean = userBean)
                            }

                            "C405D02" -> {
                                view.p2vShowBindError(errMsg = t.message)

                            }

                            "C405D03" -> {
                                view.p2vShowEmailCheckPwd(bindEmail = emailParam)
                            }

                            else -> {
                                view.p2vShowBindError(errMsg = t.message)
                            }
                        }
                    }
                }
            })
    }
}
