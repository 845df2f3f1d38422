/*
 * Loads the rights home screen for its view. RightPresenter asks RightModel for the home index and
 * passes the stream through a cache transformer whose observer also receives responses. It then
 * applies the presenter's own transformer and lifecycle binding. In both the cache observer and
 * the subscriber, the response's bodyMessage JSON is parsed into RightHomeIndexBean and split
 * across the video, rank and question/complaint callbacks.
 */
package com.bv.official.right.main

import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.utils.orDash
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import com.galvenia.cache.StlCacheManager

/**
 * 模块名称：权益
 *
 * 模块包名：com.bv.official.right.main
 * 类描述  ：权益 控制数据与视图类，首页
 *
 */
class RightPresenter : ImplBasePresenter<RightContract.View>(), RightContract.Presenter {

    /**
     * Created with the presenter and reused for every refresh.
     */
    private val model = RightModel()

    override fun v2pQueryRightHome() {
        // Each callback path hides loading.
        this.model.p2mQueryRightHome()
            // 先回调缓存数据，再下发网络数据
            .compose<RxResponse<RightHomeIndexBean>> {
                // The TypeToken passed last tells the cache manager the response type; observeOn
                // moves the rest of the stream to the main thread, where the subscriber updates
                // the view.
                return@compose it.compose(StlCacheManager.bindTransformerByType(object : DisposableObserver<RxResponse<RightHomeIndexBean>>() {
                    override fun onNext(t: RxResponse<RightHomeIndexBean>) {
                        view.p2vHideLoading()
                        val bodyMessage = t.bodyMessage
                        // A blank body, or the text null in any letter case, becomes {} because
                        // Gson returns null for those inputs; for example, "NULL" yields an empty
                        // bean instead of null.
                        val tempData: RightHomeIndexBean = BvGsonParse.GSON.fromJson(
                            if (bodyMessage.isNullOrBlank() || bodyMessage.lowercase() == "null")
                                "{}"
                            else bodyMessage,
                            object : TypeToken<RightHomeIndexBean>() {}.type
                        )
                        // orEmpty turns a missing video list into an empty list, so the view
                        // always gets a list.
                        requireView.p2vShowRightVideo(tempData.video.orEmpty())
                        // A missing latestPeriod or period goes through orDash before reaching the
                        // view.
                        requireView.p2vShowRightRank(
                            tempData.latestPeriod?.period.orDash(),
                            tempData.redRankListLimit3,
                            tempData.blackRankListLimit3,
                        )
                        requireView.p2vShowQuestionComplaint(tempData.question, tempData.complain)
                    }

                    // Errors and completion cause no view change in this observer.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                }, object : TypeToken<RxResponse<RightHomeIndexBean>>() {}.type)).observeOn(
                    AndroidSchedulers.mainThread()
                )
            }
            .compose(this.bindTransformer())
            .to(this.bindLifecycle())
            .subscribe(
                object : BaseSubscriber<RxResponse<RightHomeIndexBean>>() {
                    override fun onSuccess(t: RxResponse<RightHomeIndexBean>) {
                        // Loading is hidden before the subCode check, so it also ends on the login
                        // redirect.
                        view.p2vHideLoading()
                        val tempData: RightHomeIndexBean
                        // When subCode equals this value, the user is sent to login and stored
                        // user info is cleared; returning early skips parsing, so no view section
                        // is redrawn.
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        val bodyMessage = t.bodyMessage
                        // Same null-guarded parsing as in the cache observer above.
                        tempData = BvGsonParse.GSON.fromJson(
                            if (bodyMessage.isNullOrBlank() || bodyMessage.lowercase() == "null")
                                "{}"
                            else bodyMessage,
                            object : TypeToken<RightHomeIndexBean>() {}.type
                        )
                        requireView.p2vShowRightVideo(tempData.video.orEmpty())
                        requireView.p2vShowRightRank(
                            tempData.latestPeriod?.period.orDash(),
                            tempData.redRankListLimit3,
                            tempData.blackRankListLimit3,
                        )
                        requireView.p2vShowQuestionComplaint(tempData.question, tempData.complain)
                    }

                    // Hides loading, shows the exception message as a toast, then reports the
                    // failed refresh to the view.
                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                        requireView.p2vRightRefreshFail()
                    }
                }
            )
    }
}
