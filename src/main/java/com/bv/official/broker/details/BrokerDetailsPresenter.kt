/*
 * Loads and shows a broker's details, menu content sizes and comments, and handles changes to the
 * user's collect state and comment votes, passing every result to the contract view. Each of the
 * three loaders wraps a model request in Observable.create. StlCacheManager's transformer passes
 * any stored response to a local cache observer, which renders it at once, while the network
 * result is moved to the main thread and re-emitted into the outer stream. The outer stream goes
 * through bindTransformer and bindLifecycle to a BaseSubscriber that branches on the sub code:
 * "000014" leads to login and clears user info, and a successful code has its bodyMessage parsed
 * with Gson and shown. The details cache observer writes the hasCache flag, and the details error
 * handler reads it; every Gson parse first normalizes the body with orDEFAULT.
 */
package com.bv.official.broker.details

import android.webkit.URLUtil
import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerMenuSizeBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.business.helper.comment.CommentHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.openUrl
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLResUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

class BrokerDetailsPresenter : ImplBasePresenter<BrokerDetailsContract.View>(),
    BrokerDetailsContract.Presenter {


    /**
     * Source of the raw request Observables; each load and the collect update starts from one of
     * its p2m calls, while comment votes go through CommentHelper instead.
     */
    private val model = BrokerDetailsModel()
    /**
     * Set to true once a cached details response with a successful sub code has been rendered. The
     * details onError reads it, so a failed network call keeps the cached content instead of
     * showing the retry view. Nothing in this class sets it back to false, so it stays true for
     * later detail loads made by this presenter.
     */
    var hasCache = false

    /**
     * Details can be rendered twice for one call: first by the cache observer, then by onSuccess
     * with the network result. Both paths hide loading and parse bodyMessage the same way, so
     * p2vShowBrokerDetailsSuccess may receive a second, newer bean.
     */
    override fun v2pQueryBrokerDetails(brokerId: Long) {
        // the cached response goes to the cache observer, the network response is forwarded through the emitter
        Observable.create<RxResponse<BrokerDetailsBean>> { emitter ->
            val cacheObserver = object : DisposableObserver<RxResponse<BrokerDetailsBean>>() {
                // Renders directly instead of emitting, so a cached response never reaches the
                // outer BaseSubscriber and never triggers its login or retry handling.
                override fun onNext(t: RxResponse<BrokerDetailsBean>) {
                    view.p2vHideLoading()
                    // A cached response without a successful sub code is ignored and leaves
                    // hasCache false, so a later network error still shows the retry view.
                    if (t.isSubCodeSuccess) {
                        requireView.p2vShowBrokerDetailsSuccess(
                            BvGsonParse.GSON.fromJson(
                                t.bodyMessage.orDEFAULT(),
                                object : TypeToken<BrokerDetailsBean>() {}.type
                            )
                        )
                        hasCache = true
                    }
                }

                // Cache completion and cache errors are swallowed; only the network stream
                // forwarded below decides the outcome.
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            }
            // The network request passes through the cache transformer and is switched to the main
            // thread before forwarding. Its doOnSubscribe hands the inner subscription to
            // emitter.setDisposable, so disposing the outer subscription also disposes the network
            // call.
            model.p2mQueryBrokerDetails(brokerId)
                .compose(
                    StlCacheManager.bindTransformerByType(
                        cacheObserver,
                        object : TypeToken<RxResponse<BrokerDetailsBean>>() {}.type
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(object : DisposableObserver<RxResponse<BrokerDetailsBean>>() {
                    // Each network response is relayed unchanged, and the terminal events below
                    // are relayed the same way, so the outer subscriber sees the network result
                    // exactly as delivered.
                    override fun onNext(t: RxResponse<BrokerDetailsBean>) {
                        emitter.onNext(t)
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    override fun onComplete() {
                        emitter.onComplete()
                    }
                })
        }
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // After a successful cached render, a network failure only hides loading and
                // toasts the message; with nothing cached, the status controller switches to the
                // retry view.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    if (!hasCache) requireView.p2vGetStatusController().showRetryView()
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        @Suppress("UNCHECKED_CAST") val res = t as RxResponse<BrokerDetailsBean>
                        // "000014" is checked before success: NavHelper.jumpLoginActivity runs,
                        // then UserHelper.clearUserInfo, and no details are rendered.
                        if (res.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (res.isSubCodeSuccess) {
                            requireView.p2vShowBrokerDetailsSuccess(
                                BvGsonParse.GSON.fromJson(
                                    res.bodyMessage.orDEFAULT(),
                                    object : TypeToken<BrokerDetailsBean>() {}.type
                                )
                            )
                        } else {
                            // Any other sub code shows the retry view even if cached details were
                            // already rendered, unlike onError, which checks hasCache first.
                            requireView.p2vGetStatusController().showRetryView()
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST") val res = t as RxResponse<BrokerDetailsBean>
                        if (res.isSubCodeSuccess) {
                            requireView.p2vShowBrokerDetailsSuccess(
                                BvGsonParse.GSON.fromJson(
                                    res.bodyMessage.orDEFAULT(),
                                    object : TypeToken<BrokerDetailsBean>() {}.type
                                )
                            )
                        } else {
                            requireView.p2vGetStatusController().showRetryView()
                        }
                    }
                }
            })
    }


    /**
     * Sends one update with no cache layer; collect is the requested new state and is passed back
     * to the view only when the server confirms it.
     */
    override fun v2pUpdateUserCollectBrokerState(brokerId: Long, collect: Boolean) {
        model.p2mUpdateUserCollectBrokerState(brokerId, collect)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        val res = t as RxResponse<*>
                        // Same "000014" handling as the loaders: login is opened and user info
                        // cleared, with no view callback.
                        if (res.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (res.subCode == "C402000") {
                            requireView.p2vShowUpdateCollectionSuccess(collect)
                            // The toast follows the requested state: collect = false shows
                            // broker_collection_cancel_success, collect = true shows
                            // broker_collection_follow_success.
                            ToastUtils.show(
                                if (!collect) BLResUtils.getString(R.string.broker_collection_cancel_success)
                                else BLResUtils.getString(R.string.broker_collection_follow_success)
                            )
                        } else {
                            // The view gets the error callback, and the server's own message from
                            // the response is toasted.
                            requireView.p2vShowUpdateCollectionError()
                            ToastUtils.show(res.message)
                        }
                    } else {
                        val res = t as RxResponse<*>
                        if (res.subCode == "C402000") {
                            requireView.p2vShowUpdateCollectionSuccess(collect)
                            ToastUtils.show(
                                if (!collect) BLResUtils.getString(R.string.broker_collection_cancel_success)
                                else BLResUtils.getString(R.string.broker_collection_follow_success)
                            )
                        } else {
                            requireView.p2vShowUpdateCollectionError()
                            ToastUtils.show(res.message)
                        }
                    }
                }

                // Stream failures reach the same p2vShowUpdateCollectionError callback as a
                // rejected sub code.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vShowUpdateCollectionError()
                    ToastUtils.show(e.message)
                }
            })
    }

    /**
     * For a broker whose riskLevel is LEVEL_FAKE, the click opens detailsBean.website; for any
     * other risk level it is forwarded to the view as p2vPerformTvMoreClick.
     */
    override fun v2pAddFollowClick(detailsBean: BrokerDetailsBean) {
        if (detailsBean.riskLevel == BrokerRiskLevel.LEVEL_FAKE)
            // The site opens only when website is non-null and URLUtil.isNetworkUrl accepts it,
            // meaning it starts with an http or https scheme; a bare host name with no scheme is
            // not opened, and the click then does nothing.
            detailsBean.website?.let { if (URLUtil.isNetworkUrl(it)) it.openUrl() }
        else {
            requireView.p2vPerformTvMoreClick()
        }
    }

    /**
     * Uses the same cache-then-network shape as the details load. However, failures only toast,
     * and a non-success sub code makes no view call, so no retry view is shown for menu sizes.
     */
    override fun v2pQueryMenuContentSize(brokerId: Long) {
        Observable.create<RxResponse<BrokerMenuSizeBean>> { emitter ->
            val cacheObserver = object : DisposableObserver<RxResponse<BrokerMenuSizeBean>>() {
                // Cached sizes are shown as soon as they arrive; this observer does not touch
                // hasCache, so it has no effect on the details retry decision.
                override fun onNext(t: RxResponse<BrokerMenuSizeBean>) {
                    view.p2vHideLoading()
                    if (t.isSubCodeSuccess) requireView.p2vShowBrokerMenuContentSize(
                        BvGsonParse.GSON.fromJson(
                            t.bodyMessage.orDEFAULT(),
                            object : TypeToken<BrokerMenuSizeBean>() {}.type
                        )
                    )
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            }
            // As in the details load, the inner subscription is registered on the emitter, so
            // disposing the outer stream also disposes the network call.
            model.p2mQueryBrokerMenuContentSize(brokerId)
                .compose(
                    StlCacheManager.bindTransformerByType(
                        cacheObserver,
                        object : TypeToken<RxResponse<BrokerMenuSizeBean>>() {}.type
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(object : DisposableObserver<RxResponse<BrokerMenuSizeBean>>() {
                    override fun onNext(t: RxResponse<BrokerMenuSizeBean>) {
                        emitter.onNext(t)
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    override fun onComplete() {
                        emitter.onComplete()
                    }
                })
        }
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        @Suppress("UNCHECKED_CAST") val res = t as RxResponse<BrokerMenuSizeBean>
                        // "000014" leads to login and clears user info, a successful sub code
                        // renders the sizes, and any other code is dropped silently.
                        if (res.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (res.isSubCodeSuccess) {
                            requireView.p2vShowBrokerMenuContentSize(
                                BvGsonParse.GSON.fromJson(
                                    res.bodyMessage.orDEFAULT(),
                                    object : TypeToken<BrokerMenuSizeBean>() {}.type
                                )
                            )
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST") val res = t as RxResponse<BrokerMenuSizeBean>
                        if (res.isSubCodeSuccess) {
                            requireView.p2vShowBrokerMenuContentSize(
                                BvGsonParse.GSON.fromJson(
                                    res.bodyMessage.orDEFAULT(),
                                    object : TypeToken<BrokerMenuSizeBean>() {}.type
                                )
                            )
                        }
                    }
                }

                // Only hides loading and toasts; any sizes already shown from the cache stay on
                // screen.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }
            })
    }

    /**
     * Loads the comment list with the same cache-then-network shape, querying the model by
     * brokerName. Only the page's data list goes to the view.
     */
    override fun v2pQueryBrokerComments(brokerId: Long, brokerName: String) {
        Observable.create<RxResponse<RxPageNormal<BrokerCommentBean>>> { emitter ->
            val cacheObserver = object :
                DisposableObserver<RxResponse<RxPageNormal<BrokerCommentBean>>>() {
                override fun onNext(t: RxResponse<RxPageNormal<BrokerCommentBean>>) {
                    view.p2vHideLoading()
                    // Example: a cached body of "null" becomes "{}", Gson builds an RxPageNormal
                    // whose data is null, and the view receives emptyList().
                    if (t.isSubCodeSuccess) requireView.p2vShowBrokerComments(
                        BvGsonParse.GSON.fromJson<RxPageNormal<BrokerCommentBean>>(
                            t.bodyMessage.orDEFAULT(),
                            object : TypeToken<RxPageNormal<BrokerCommentBean>>() {}.type
                        ).data ?: emptyList()
                    )
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            }
            // The cache type token names the full RxResponse<RxPageNormal<BrokerCommentBean>>
            // type, matching what cacheObserver expects to receive.
            model.p2mQueryBrokerComments(brokerName)
                .compose(
                    StlCacheManager.bindTransformerByType(
                        cacheObserver,
                        object : TypeToken<RxResponse<RxPageNormal<BrokerCommentBean>>>() {}.type
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(object : DisposableObserver<RxResponse<RxPageNormal<BrokerCommentBean>>>() {
                    override fun onNext(t: RxResponse<RxPageNormal<BrokerCommentBean>>) {
                        emitter.onNext(t)
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    override fun onComplete() {
                        emitter.onComplete()
                    }
                })
        }
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        @Suppress("UNCHECKED_CAST") val res =
                            t as RxResponse<RxPageNormal<BrokerCommentBean>>
                        // Same order as the other loaders: the login redirect is checked before
                        // success, and other sub codes leave the comment list untouched.
                        if (res.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (res.isSubCodeSuccess) {
                            requireView.p2vShowBrokerComments(
                                BvGsonParse.GSON.fromJson<RxPageNormal<BrokerCommentBean>>(
                                    res.bodyMessage.orDEFAULT(),
                                    object : TypeToken<RxPageNormal<BrokerCommentBean>>() {}.type
                                ).data ?: emptyList()
                            )
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST") val res =
                            t as RxResponse<RxPageNormal<BrokerCommentBean>>
                        if (res.isSubCodeSuccess) {
                            requireView.p2vShowBrokerComments(
                                BvGsonParse.GSON.fromJson<RxPageNormal<BrokerCommentBean>>(
                                    res.bodyMessage.orDEFAULT(),
                                    object : TypeToken<RxPageNormal<BrokerCommentBean>>() {}.type
                                ).data ?: emptyList()
                            )
                        }
                    }
                }

                // Errors only hide loading and toast; comments already rendered from the cache
                // remain.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }
            })
    }

    override fun v2pToggleDisagreeComment(toggle: Boolean, data: BrokerCommentBean) {
        // Inside apply, this is the comment id, so the labeled this@BrokerDetailsPresenter is what
        // passes the presenter itself to CommentHelper together with the id and toggle.
        data.id.apply { CommentHelper.brokerCommentDisagreeToggle(this@BrokerDetailsPresenter, this, toggle) }
    }

    override fun v2pToggleAgreeComment(toggle: Boolean, data: BrokerCommentBean) {
        // Mirrors the disagree toggle but calls brokerCommentAgreeToggle; this presenter does
        // nothing after handing off to CommentHelper.
        data.id.apply { CommentHelper.brokerCommentAgreeToggle(this@BrokerDetailsPresenter, this, toggle) }
    }
}

// A missing, blank or "null" body is parsed as an empty JSON object
private fun String?.orDEFAULT(): String {
    // Turning a null receiver into "" lets the single blank check below cover both null and empty
    // bodies.
    val body = this ?: ""
    // The "null" match ignores case but not surrounding spaces: "NULL" becomes "{}", while " null
    // " is not blank and is returned unchanged. Any other text passes through to Gson as it is.
    return if (body.isBlank() || body.lowercase() == "null") "{}" else body
}
