/*
 * Sends a question built from the user's fields through the model and routes the server reply to
 * one view callback, and passes question drafts to and from the model's cache. Each call makes one
 * subscription; both its callbacks hide the loading indicator first. The cache is cleared only
 * after a success reply has been parsed and shown.
 */
package com.bv.official.right.submit.question

import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.param.right.RightAskQuestionParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class RightQuestionSubmitPresenter
    : ImplBasePresenter<RightQuestionSubmitContract.View>(), RightQuestionSubmitContract.Presenter
{

    // The presenter creates and owns this model, and every request and cache call goes through
    // this one instance.
    val model = RightQuestionSubmitModel()

    override fun v2pAskQuestion(title: String, content: String, brokerName: String, countryCode: String?) {
        val param = RightAskQuestionParam().apply {
            this.title = title
            this.content = content
            this.brokerName = brokerName
            this.countryCode = countryCode
        }

        model.p2mAskQuestion(param)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<QuestionListBean>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)

                    // A null exception message becomes an empty string here, while the toast above
                    // gets e.message unchanged.
                    requireView.p2vShowSendError(e.message ?: "")
                }

                override fun onSuccess(t: RxResponse<QuestionListBean>) {
                    view.p2vHideLoading()

                    // The branch is chosen by the sub-code: "000014" sends the user to login,
                    // "C404F00" is handled as a successful send, and every other code shows
                    // t.message as an error.
                    when (t.subCode) {
                        // Session no longer valid: send the user back to login
                        "000014" -> {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        }

                        "C404F00" -> {
                            requireView.p2vShowSendSuccess(
                                BvGsonParse.GSON.fromJson(
                                    t.bodyMessage
                                        .orEmpty()
                                        .let {
                                            // A missing, blank or literal "null" body in any case
                                            // (for example "NULL") is replaced by "{}", so Gson
                                            // builds an empty QuestionListBean instead of
                                            // returning null.
                                            if (it.isBlank()
                                                || it.lowercase() == "null") {
                                                "{}"
                                            }
                                            else {
                                                it
                                            }
                                        },
                                    object : TypeToken<QuestionListBean>() {}.type
                                )
                            )
                            // The draft is dropped only on this branch; on errors and on any other
                            // sub-code the cache is left as it is.
                            model.p2mClearCache()
                        }

                        else -> {
                            requireView.p2vShowSendError(t.message)
                        }
                    }
                }
            })
    }

    override fun v2pSaveCache(questionCache: QuestionCache) {
        model.p2mSaveCache(questionCache)
    }

    override fun v2pGetCache(): QuestionCache {
        return model.p2mReadCache()
    }
}
