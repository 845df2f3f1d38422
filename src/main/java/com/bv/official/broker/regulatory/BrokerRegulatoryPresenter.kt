/*
 * Loads a broker's regulatory information for the view by combining a cached response with the
 * network response from BrokerRegulatoryModel. The model's request goes through StlCacheManager's
 * transformer, whose observer can show cached data early and sets hasCache. The combined stream is
 * observed on the main thread. It is then re-emitted through Observable.create so the presenter's
 * bindTransformer and bindLifecycle can be applied before BaseSubscriber handles the result.
 * Successful responses are parsed from bodyMessage with Gson into BrokerRegulatoryBean for the
 * view, and failures show a message and possibly the retry view.
 */
package com.bv.official.broker.regulatory

import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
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

/**
 * Each call to v2pQueryBrokerRegulatory builds a new subscription, while hasCache stays on the
 * instance across calls.
 */
class BrokerRegulatoryPresenter : ImplBasePresenter<BrokerRegulatoryContract.View>(),
    BrokerRegulatoryContract.Presenter {

    /**
     * Set to true once the cache observer has shown a successful response; onError reads it to
     * decide whether the retry view is needed.
     */
    private var hasCache = false
    private val model = BrokerRegulatoryModel()

    // 查询券商监管信息
    override fun v2pQueryBrokerRegulatory(brokerId: Long, regulatoryId: Long) {
        // The model's request for this broker and regulatory id, with the cache transformer
        // applied and results delivered on the main thread, because the handlers below call view
        // methods.
        val observable =
            model.p2mQueryBrokerRegulatory(brokerId, regulatoryId)
                // 将网络请求的响应与缓存请求的结果做合并
                .compose(
                    StlCacheManager.bindTransformerByType<RxResponse<BrokerRegulatoryBean>, Any>(
                        object :
                            DisposableObserver<Any>() {
                            // Cached results arrive as Any and are cast to the typed response;
                            // only a successful subCode reaches the view.
                            override fun onNext(t: Any) {
                                //收到缓存Observer回调
                                view.p2vHideLoading()
                                val response = t as RxResponse<BrokerRegulatoryBean>
                                if (response.isSubCodeSuccess) {
                                    requireView.p2vShowBrokerRegulatory(
                                        BvGsonParse.GSON.fromJson(
                                            response.bodyMessage.let { message ->
                                                if (message.isNullOrBlank()) {
                                                    "{}"
                                                } else {
                                                    // A blank body, or the text null in any case,
                                                    // becomes "{}". For example, "NULL" lowercases to
                                                    // "null". Gson then builds an empty
                                                    // BrokerRegulatoryBean instead of returning null to
                                                    // the view.
                                                    if (message.lowercase() == "null") "{}" else message
                                                }
                                            },
                                            object : TypeToken<BrokerRegulatoryBean>() {}.type
                                        )
                                    )
                                    // Recorded only after cached data was handed to the view, so a
                                    // later network error keeps it instead of showing the retry
                                    // view.
                                    hasCache = true
                                }
                            }

                            override fun onError(e: Throwable) {
                                //TODO 拉取缓存失败后是否需要处理
                            }

                            override fun onComplete() {
                            }
                        },
                        object : TypeToken<RxResponse<BrokerRegulatoryBean>>() {}.type
                    )
                ) // 合并上边的结果 (在上边的DisposableObserver可以看作Observer，Cache+Net后续(bvv2View的方法)使用的时候，要用Observer)
                .observeOn(AndroidSchedulers.mainThread()) // 注意，判断Code错误，应该观察到主线程
        // Forwards every next, error and complete event of the combined stream. setDisposable
        // links the inner subscription to this emitter, so disposing the outer chain also disposes
        // the request.
        Observable.create<Any> { emitter ->
            emitter.setDisposable(observable.subscribeWith(object : DisposableObserver<Any>() {
                override fun onNext(t: Any) {
                    emitter.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }

            }))
        }.compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // Errors hide loading and show the message; the retry view appears only when no
                // cached data was shown.
                override fun onError(e: RxException) {
                    if (true) {
                        view.p2vHideLoading()
                    }
                    view.p2vShowToast(e.message)
                    if (!hasCache) {
                        requireView.p2vGetStatusController().showRetryView()
                    }
                }

                override fun onSuccess(t: Any) {
                    if (true) {
                        view.p2vHideLoading()
                    }
                    if (t is RxResponse<*>) {
                        //TODO 1:全局处理（弹窗等通用逻辑）
                        val response = t as RxResponse<BrokerRegulatoryBean>
                        // A response with this subCode opens the login screen and clears stored
                        // user info, then returns without updating the regulatory view.
                        if (response.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }

                        //TODO 2:非0即1的通用逻辑，马上要走的通用逻辑。有些通用逻辑是需要传入实体的，所以此处还需要判断泛型
                        //TODO 3:判断code,并需要用户处理的逻辑处理
                        if (response.isSubCodeSuccess) {
                            // Uses the same body normalisation as the cache path; the network
                            // result is passed to the view after any cached one.
                            requireView.p2vShowBrokerRegulatory(
                                BvGsonParse.GSON.fromJson(
                                    response.bodyMessage.let { message ->
                                        if (message.isNullOrBlank()) {
                                            "{}"
                                        } else {
                                            if (message.lowercase() == "null") "{}" else message
                                        }
                                    },
                                    object : TypeToken<BrokerRegulatoryBean>() {}.type
                                )
                            )
                        } else {
                            // A non-success subCode shows the retry view even if cached data was
                            // displayed, and toasts the server message.
                            requireView.p2vGetStatusController().showRetryView()
                            ToastUtils.show(response.message)
                        }
                    } else {
                        val response = t as RxResponse<BrokerRegulatoryBean>
                        if (response.isSubCodeSuccess) {
                            requireView.p2vShowBrokerRegulatory(
                                BvGsonParse.GSON.fromJson(
                                    response.bodyMessage.let { message ->
                                        if (message.isNullOrBlank()) {
                                            "{}"
                                        } else {
                                            if (message.lowercase() == "null") "{}" else message
                                        }
                                    },
                                    object : TypeToken<BrokerRegulatoryBean>() {}.type
                                )
                            )
                        } else {
                            requireView.p2vGetStatusController().showRetryView()
                            ToastUtils.show(response.message)
                        }
                    }
                }
            })
    }

}
