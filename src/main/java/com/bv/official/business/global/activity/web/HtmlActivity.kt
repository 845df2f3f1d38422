/*
 * Shows HTML in the shared web activity, treating url as inline markup rather than an address.
 * When the intent's integer extra selects agreement or policy, initIntentData requests both texts.
 * The response then keeps the one matching type, stores it in url and loads it. Link loads are
 * sent to openUrl through the intercept listener.
 */
package com.bv.official.business.global.activity.web

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.mine.AgreementAndPolicyBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.utils.openUrl
import com.google.gson.reflect.TypeToken
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(type = 0, key = "BUSINESS_HTML_ACTIVITY")
class HtmlActivity : WebActivity() {

    @HtmlType
    private var type = HtmlType.HTML_TYPE_DEFAULT

    override fun initWebView() {
        super.initWebView()
        binding.webProgress.setProgressColor(Color.WHITE)
        binding.flWeb.clipChildren = false
        binding.flWeb.setPadding(0, 0, 0, 0)
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.setOnInterceptLoadUrlListener {
            it.openUrl()
        }
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        super.initIntentData(intent, bundle, isNewIntent)
        // Any value other than 0 or 1, including the -1 default when the extra is absent, skips
        // the request.
        type = intent.getIntExtra("KEY_INTEGER", HtmlType.HTML_TYPE_DEFAULT)
        if ((type == HtmlType.HTML_TYPE_AGREEMENT) || (type == HtmlType.HTML_TYPE_POLICY)) {
            agreementAndPolicy()
        }
    }

    override fun loadUrl() {
        Log.e("TAG", "agreementAndPolicy: $url")

        if (url.isNotEmpty()) {
            // Nothing loads while url is empty. The string is rendered as an HTML document with an
            // empty base URL.
            webView.loadDataWithBaseURL("", url, "text/html", "utf-8", "")
        }
    }

    private fun agreementAndPolicy() {
        ApiManager.loginApi
            .agreementAndPolicy()
            .compose(RxUtils.schedulerTransformer())
            .subscribe(object : BaseSubscriber<RxResponse<AgreementAndPolicyBean>>() {
                override fun onSuccess(t: RxResponse<AgreementAndPolicyBean>) {
                    Log.e("TAG", "agreementAndPolicy: ${t.bodyMessage}")
                    // A null, blank or literal "null" body, in any letter case, becomes "{}" so
                    // Gson parses an empty bean instead of failing. For example, "NULL" becomes
                    // "{}".
                    val data = (t.bodyMessage ?: "")
                        .run {
                            if (isNotBlank()) {
                                if (lowercase() == "null") {
                                    "{}"
                                } else {
                                    this
                                }
                            } else {
                                "{}"
                            }
                        }
                    val type = object : TypeToken<AgreementAndPolicyBean>() {}.type
                    val bean = BvGsonParse.getGSON().fromJson<AgreementAndPolicyBean>(data, type)
                    url = if (this@HtmlActivity.type == HtmlType.HTML_TYPE_POLICY) {
                        bean.policy
                    } else {
                        bean.agreement
                    }

                    loadUrl()
                }

                override fun onError(e: RxException) {
                }
            })
    }
}
