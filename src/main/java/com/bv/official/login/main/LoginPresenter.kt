/*
 * Signs a user in with a third-party account and routes the server's answer to the view. The
 * presenter copies the account fields into a request, shows a loading indicator, sends the request
 * through LoginModel with the base presenter's transformer and lifecycle binding, and then
 * dispatches on the response sub-code. Some codes parse the response body into a UserBean for the
 * view, one opens the bind-email screen in password mode, one sends the user back to login and
 * clears stored user info, and unmatched codes report an error. Both the success and the error
 * path hide the loading indicator before doing anything else.
 */
package com.bv.official.login.main

import com.bv.official.business.api.bean.login.ThirdUserBean
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.SignInByThirdParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.login.BindEmailPageType
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.login.R
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLStringUtils

class LoginPresenter : ImplBasePresenter<LoginContract.View>(), LoginContract.Presenter{
    /**
     * One model instance is created per presenter and reused for every sign-in request.
     */
    private val model = LoginModel()

    override fun v2pSignByThirdPlatform(thirdUserBean:ThirdUserBean) {
        view.p2vShowLoading()
        // The request takes platType, avatar and email as they are, but username goes into
        // nickname and uid into uniqueId.
        model.p2mSignByThirdPlatform(
            SignInByThirdParam().apply {
                platType = thirdUserBean.platType
                avatar = thirdUserBean.avatar
                email = thirdUserBean.email
                nickname = thirdUserBean.username
                uniqueId = thirdUserBean.uid
            }
        )
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(
                object : BaseSubscriber<RxResponse<UserBean>>() {
                    // The error message is shown twice: once as a toast and once through the error
                    // callback, which gets an empty string when the message is null.
                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                        view.p2vShowSignByThirdPlatformError(e.message?:"")
                    }

                    override fun onSuccess(t: RxResponse<UserBean>) {
                        view.p2vHideLoading()
                        when (t) {
                            is RxResponse<*> -> {
                                // For example, sub-code "C405B00" with bodyMessage "null" fails
                                // the takeIf check, so "{}" is parsed and an empty UserBean
                                // reaches p2vShowSignByThirdPlatformSuccess.
                                when (t.subCode) {
                                    "C405B00",
                                    "C405D00" -> {
                                        view.p2vShowSignByThirdPlatformSuccess(
                                            BvGsonParse.GSON.fromJson(t.bodyMessage
                                                ?.takeIf { it.isNotBlank() && it.lowercase() != "null" }
                                                ?: "{}", object : TypeToken<UserBean>() {}.type))
                                    }
                                    "C405B03" -> {
                                        // The body is parsed the same way as in the success case,
                                        // but the resulting UserBean goes to the logout dialog.
                                        view.p2vShowLogOutDialog(BvGsonParse.GSON.fromJson(t.bodyMessage
                                            ?.takeIf { it.isNotBlank() && it.lowercase() != "null" }
                                            ?: "{}", object : TypeToken<UserBean>() {}.type))
                                    }
                                    "C405D03"->{
                                        view.p2vShowToast(BLStringUtils.getString(R.string.login_email_pasver))
                                        // The original thirdUserBean is passed on, so the
                                        // bind-email screen receives the same third-party account
                                        // data, opened in password-input mode.
                                        NavHelper.jumpBindEmailActivity(thirdUserBean,BindEmailPageType.TYPE_INPUT_PASSWORD)
                                    }

                                    "C405B02" -> {
                                        view.p2vShowSignByThirdPlatformBindEmail(thirdUserBean)
                                    }
                                    "000014"->{
                                        // The login screen is opened first, and then the stored
                                        // user info is cleared.
                                        NavHelper.jumpLoginActivity()
                                        UserHelper.clearUserInfo()
                                    }
                                    else -> {
                                        // Any sub-code not matched above sends the response's own
                                        // message to the error callback.
                                        view.p2vShowSignByThirdPlatformError(t.message)
                                    }
                                }
                            }
                            else -> {
                                // This branch repeats the routing above, except that "000014" has
                                // no case here and falls through to the error callback.
                                when ((t as RxResponse<*>).subCode) {
                                    "C405B00",
                                    "C405D00" -> {
                                        view.p2vShowSignByThirdPlatformSuccess(
                                            BvGsonParse.GSON.fromJson(t.bodyMessage
                                                ?.takeIf { it.isNotBlank() && it.lowercase() != "null" }
                                                ?: "{}", object : TypeToken<UserBean>() {}.type))
                                    }
                                    "C405B03" -> {
                                        view.p2vShowLogOutDialog(BvGsonParse.GSON.fromJson(t.bodyMessage
                                            ?.takeIf { it.isNotBlank() && it.lowercase() != "null" }
                                            ?: "{}", object : TypeToken<UserBean>() {}.type))
                                    }
                                    "C405D03"->{
                                        view.p2vShowToast(BLStringUtils.getString(R.string.login_email_pasver))
                                        NavHelper.jumpBindEmailActivity(thirdUserBean,BindEmailPageType.TYPE_INPUT_PASSWORD)
                                    }
                                    "C405B02" -> {
                                        view.p2vShowSignByThirdPlatformBindEmail(thirdUserBean)
                                    }
                                    else -> {
                                        view.p2vShowSignByThirdPlatformError(t.message)
                                    }
                                }
                            }
                        }
                    }
                }
            )
    }

}
