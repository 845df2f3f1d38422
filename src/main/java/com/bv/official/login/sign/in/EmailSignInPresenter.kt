/*
 * Sends the email login request through `EmailSignInModel` and turns the response into view
 * callbacks. Cached user info is cleared before each request. A successful response is sorted by
 * `subCode`. `000014` opens the login screen and clears user info again, `C400100` parses
 * `bodyMessage` into a `UserBean` and reports success, and any other code reports `message` as an
 * error. A stream failure hides loading, shows a toast and also reports the error, so the view can
 * reset its button.
 */
package com.bv.official.login.sign.`in`

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

/**
 * 使用邮箱登录的逻辑层
 *
 * @constructor Create empty Email sign in presenter
 */
class EmailSignInPresenter : ImplBasePresenter<EmailSignInContract.View>(), EmailSignInContract.Presenter {

    private val model = EmailSignInModel()

    /**
     * V2p login by email 邮箱登录
     *
     * @param email
     */
    override fun v2pLoginByEmail(email: String, password: String) {
        // 登录前调清除登录缓存方法
        UserHelper.clearUserInfo()
        model.p2mLoginByEmail(email, password).compose(bindTransformer()).to(bindLifecycle())
            .subscribe(
                object : BaseSubscriber<RxResponse<UserBean>>() {
                    override fun onError(t: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(t.message)
                        // A null message becomes an empty string because the view method takes a
                        // non-null `String`.
                        view.p2vShowLoginError(t.message ?: "")
                    }

                    override fun onSuccess(t: RxResponse<UserBean>) {
                        view.p2vHideLoading()
                        when {
                            // Codes are compared as exact strings, so `"14"` would fall through to
                            // the error branch.
                            t.subCode == "000014" -> { // 跳转登录界面
                                NavHelper.jumpLoginActivity()
                                UserHelper.clearUserInfo()
                            }
                            t.subCode == "C400100" -> {
                                var jsonStr = t.bodyMessage ?: ""
                                // Gson returns null for an empty or `"null"` body. Replacing it
                                // with `"{}"` yields a `UserBean` with default fields, so `"  "`
                                // becomes `"{}"` before parsing.
                                if (jsonStr.isBlank() || jsonStr.lowercase() == "null") {
                                    jsonStr = "{}"
                                }
                                val userBean: UserBean = BvGsonParse.getGSON().fromJson(jsonStr, object : TypeToken<UserBean>() {}.type)
                                view.p2vShowLoginSuccess(userBean)
                            }
                            else -> view.p2vShowLoginError(t.message)
                        }
                    }
                },
            )
    }
}
