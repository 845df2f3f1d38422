/*
 * Sends a password-reset email to an address as soon as this screen opens, and lets the user send
 * it again. The address and a mode flag come from the launching intent. The mode decides whether
 * the link back to email sign-in is hidden. Both the first send and the resend button go through
 * one request method. That method shows a loading indicator, binds the request to the activity
 * lifecycle, and ends by hiding the indicator and showing a toast.
 */
package com.bv.official.login.reset

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.navigation.NavIntentKey.toIntentInt
import com.bv.official.business.navigation.NavIntentKey.toIntentString
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.login.R
import com.bv.official.login.databinding.LoginActivityEmailCheckBinding
import com.bv.official.login.email.forget.ForgetPasswordModel
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 目的：邮箱检查页面，进入时发送邮件
 * @TypeLabel:0 显示返回登陆按钮  1 隐藏返回登陆按钮
 */
const val CHANG_PASSWORD = 1

@SimpleRouterClassRegister(
    key = "LOGIN_CHECK_EMAIL_ACTIVITY", type = 0
)
class CheckEmailActivity : BaseActivity() {

    private lateinit var binding: LoginActivityEmailCheckBinding
    /**
     * Compared only against CHANG_PASSWORD in initView, so any value other than 1 leaves the login
     * link visible.
     */
    private var type = 0
    private val forgetPasswordModel = ForgetPasswordModel()
    private var email: String = ""

    override fun createContentView(): View {
        binding = LoginActivityEmailCheckBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // initView and initData read type and email, so they rely on these fields being filled
        // here first.
        email = "KEY_STRING".toIntentString(intent)
        type = "KEY_INTEGER".toIntentInt(intent)
    }

    override fun initView() {
        if (type == CHANG_PASSWORD) {
            binding.tvLogin.visibility = View.GONE
        }
    }

    override fun initData() {
        vSendEmail()
    }

    override fun initListener() {
        binding.tvLogin.setOnClickListener{
            NavHelper.jumpEmailSignInActivity(email)
        }
        // Each tap starts a new request for the same address taken from the intent.
        binding.tvSendAgain.setOnClickListener{
            vSendEmail()
        }
    }

    private fun vSendEmail() {
        p2vShowLoading()
        forgetPasswordModel.p2vSendEmail(
            email
        ).compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onSuccess(t: RxResponse<String>) {
                    p2vHideLoading()
                    // Only this sub code gets the localized success text; any other successful
                    // response shows the server's own message instead.
                    if(t.subCode== "C400600"){
                        p2vShowToast(getString(R.string.login_forgot_send_suc))
                    }else {
                        p2vShowToast(t.message)
                    }
                }

                override fun onError(e: RxException) {
                    p2vHideLoading()
                    // orEmpty passes an empty string when the exception carries no message.
                    p2vShowToast(e.message.orEmpty())
                }

            })
    }
}
