/*
 * Loads a broker's service data, showing a cached copy first and then the network result.
 * v2pQueryBrokerService wraps the model's request in Observable.create. The cache transformer
 * feeds a cached response to an inner observer, which renders it and sets hasCache. The network
 * response is relayed through the emitter to the lifecycle-bound subscriber. Both paths parse
 * bodyMessage with Gson into BrokerServiceBean and switch the status view to normal, while errors
 * show the retry view only if nothing was shown from cache.
 */
package com.bv.official.broker.service

import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

class BrokerServicePresenter : ImplBasePresenter<BrokerServiceContract.View>(),
    BrokerServiceContract.Presenter {

    /**
     * Set to true only when the cached response renders successfully; onError reads it to keep the
     * shown data instead of switching to the retry view.
     */
    private var hasCache = false
    private val model = BrokerServiceModel()

    override fun v2pQueryBrokerService(brokerId: Long) {
        val request = model.p2mQueryBrokerService(brokerId)
        // The cached response goes to the cache observer, the network response is passed on downstream
        Observable.create<RxResponse<BrokerServiceBean>> { emitter ->
            request.compose(
                StlCacheManager.bindTransformerByType(object :
                    DisposableObserver<RxResponse<BrokerServiceBean>>() {
                    override fun onNext(t: RxResponse<BrokerServiceBean>) {
                        view.p2vHideLoading()
                        if (t.isSubCodeSuccess) {
                            requireView.p2vShowBrokerService(
                                BvGsonParse.getGSON().fromJson(
                                    t.bodyMessage?.takeIf {
                                        // A blank body or the text "null" in any case (e.g.
                                        // "NULL") is replaced by "{}", so Gson builds an empty
                                        // bean instead of returning null.
                                        it.isNotBlank() && it.lowercase() != "null"
                                    } ?: "{}",
                                    BrokerServiceBeanToken().type
                                )
                            )
                            requireView.p2vGetStatusController().showNormalView()
                            hasCache = true
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }
                }, object : TypeToken<RxResponse<BrokerServiceBean>>() {}.type)
            ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { emitter.setDisposable(it) }.subscribe(object :
                DisposableObserver<RxResponse<BrokerServiceBean>>() {
                // Relays each network response into the outer observable, so it reaches the
                // lifecycle-bound subscriber below.
                override fun onNext(t: RxResponse<BrokerServiceBean>) {
                    emitter.onNext(t)
                }

                // Errors pass outward to the subscriber's onError, since the cache observer's own
                // onError ignores them.
                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }
            })
        }.compose(bindTransformer()).to(bindLifecycle()).subscribe(object :
            BaseSubscriber<RxResponse<BrokerServiceBean>>() {
            // Loading is hidden and the message toasted on every error; the retry view appears
            // only when no cached data is on screen.
            override fun onError(t: RxException) {
                view.p2vHideLoading()
                view.p2vShowToast(t.message)
                if (!hasCache) {
                    requireView.p2vGetStatusController().showRetryView()
                }
            }

            override fun onSuccess(t: RxResponse<BrokerServiceBean>) {
                view.p2vHideLoading()
                // This subcode sends the user to login and clears stored user info; the return
                // skips rendering and any status view change.
                if (t.subCode == "000014") {
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                    return
                }
                if (t.isSubCodeSuccess) {
                    requireView.p2vShowBrokerService(
                        BvGsonParse.getGSON().fromJson(
                            t.bodyMessage?.takeIf {
                                // Same blank or "null" guard as the cache path, so identical
                                // bodies render identical beans on both paths.
                                it.isNotBlank() && it.lowercase() != "null"
                            } ?: "{}",
                            BrokerServiceBeanToken().type
                        )
                    )
                    requireView.p2vGetStatusController().showNormalView()
                    hasCache = hasCache ?: true
                } else {
                    // A non-success subcode shows the retry view and toasts the response message,
                    // even if cached data was rendered earlier.
                    requireView.p2vGetStatusController().showRetryView()
                    ToastUtils.show(t.message)
                }
            }
        })
    }
}
