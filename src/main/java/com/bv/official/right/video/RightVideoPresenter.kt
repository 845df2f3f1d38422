/*
 * Fetches one video's details by id and turns the server reply into a single view call. On error
 * it hides the loading indicator, shows a toast and reports the message. On success it hides
 * loading, then either sends the user to login or parses the body into a details bean for the
 * view.
 */
package com.bv.official.right.video

import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class RightVideoPresenter : ImplBasePresenter<RightVideoContract.View>(), RightVideoContract.Presenter {

    private val model = RightVideoModel()

    override fun v2pQueryRightVideoDetails(id: Long) {
            model.p2mQueryRightVideoDetails(id)
                .compose(bindTransformer())
                .to(bindLifecycle())
                .subscribe(object : BaseSubscriber<RxResponse<RightVideoDetailsBean>>() {
                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)

                        // A null exception message becomes an empty string for the error callback,
                        // while the toast gets e.message as it is.
                        requireView.p2vShowVideoDetailsError(e.message ?: "")
                    }

                    override fun onSuccess(t: RxResponse<RightVideoDetailsBean>) {
                        view.p2vHideLoading()

                        // Only "000014" is singled out here; any other sub-code goes to the
                        // details branch.
                        when (t.subCode) {
                            // Session no longer valid: send the user back to login
                            "000014" -> {
                                NavHelper.jumpLoginActivity()
                                UserHelper.clearUserInfo()
                            }

                            else -> {
                                requireView.p2vShowVideoDetails(
                                    BvGsonParse.GSON.fromJson(
                                        t.bodyMessage
                                            .orEmpty()
                                            .let {
                                                // A blank body or the text "null" in any case is
                                                // swapped for "{}", so the view receives an empty
                                                // RightVideoDetailsBean instead of null.
                                                if (it.isBlank() || it.lowercase() == "null") {
                                                    "{}"
                                                } else {
                                                    it
                                                }
                                            },
                                        object : TypeToken<RightVideoDetailsBean>() {}.type
                                    )
                                )
                            }
                        }
                    }
                })
    }
}
