/*
 * Presenter for a paged list that shows either common questions or the user's complaints, picking
 * the query on each load from the view's page type. Each query sends tagType, order and the base
 * class's current index to RightListModel. With caching requested, the model observable is wrapped
 * so StlCacheManager can hand a cached page to a separate observer, while the live responses pass
 * through the emitter to the outer subscriber. The outer subscriber branches on subCode: a login
 * redirect, a success code whose JSON bodyMessage is parsed into RxPageNormal and fed to
 * dealSuccessData, or dealErrorData with the hasCache flag.
 */
package com.bv.official.right.main.list.base

import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.right.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.observers.DisposableObserver

class RightListPresenter : ImplListPresenter<RightListBean, RightListContract.View>(), RightListContract.Presenter {
    private val model = RightListModel()
    /**
     * Filter sent with every query: it goes to the model as tagId for questions and as tag for
     * complaints, and null is passed through unchanged.
     */
    var tagType: Int? = null
    /**
     * Set to true only when a cached page with at least one item is shown; nothing in this class
     * sets it back to false. It is passed to dealErrorData so the base class knows whether cached
     * rows are already on screen.
     */
    var hasCache = false
    /**
     * Sent as order for the question query and as status for the complaint query; -1 is the
     * starting value.
     */
    var order = -1

    /**
     * Every page type other than PAGE_TYPE_QUESTION takes the complaint path.
     */
    override fun loadData(isNeedCache: Boolean) {
        if (requireView.p2vPageType() == RightListFragment.Page.PAGE_TYPE_QUESTION) {
            p2mQueryQuestion(isNeedCache)
        } else {
            p2mQueryComplaintList(isNeedCache)
        }
    }

    //查询常见问题列表
    private fun p2mQueryQuestion(isNeedCache: Boolean) {
        val presenter = this@RightListPresenter
        // current is the page index kept by ImplListPresenter, so each call fetches the page that
        // the base class is currently pointing at.
        var observable = model.p2mQueryQuestion(order = order, tagId = tagType, index = current)
        if (isNeedCache) {
            observable = Observable.create(object : ObservableOnSubscribe<RxResponse<RxPageNormal<QuestionListBean>>> {
                // Initialised while the anonymous object is built, before the outer var is
                // reassigned, so it holds the plain model observable. Reading the captured var
                // inside subscribe would instead return this wrapper, and the wrapper would
                // subscribe to itself.
                private val cacheThenRequestWithError = observable

                override fun subscribe(emitter: ObservableEmitter<RxResponse<RxPageNormal<QuestionListBean>>>) {
                    // Observer handed to StlCacheManager together with the response type; whatever
                    // it is given is drawn as cached data. It ignores errors and completion, so
                    // failures reach the outer subscriber only through emitterObserver.
                    val observer = object : DisposableObserver<RxResponse<RxPageNormal<QuestionListBean>>>() {
                        override fun onNext(rxResponse: RxResponse<RxPageNormal<QuestionListBean>>) {
                            presenter.view.p2vHideLoading()
                            // Only the question success subCode draws cached rows; any other
                            // cached response is dropped here.
                            if ("C405500" == rxResponse.subCode) {
                                var body = rxResponse.bodyMessage ?: ""
                                // A null, blank, "null" or "NULL" bodyMessage becomes "{}". Gson
                                // then builds an RxPageNormal whose data is null, and the next
                                // step turns that into an empty list instead of failing.
                                val data = if (body.isBlank() || body.lowercase() == "null") {
                                    "{}"
                                } else {
                                    body
                                }
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionListBean>>(
                                        data,
                                        object : TypeToken<RxPageNormal<QuestionListBean>>() {}.type
                                )
                                var list = rxPage.data ?: listOf()
                                // The true argument marks these rows as coming from the cache. The
                                // network result later calls the same method with false.
                                dealSuccessData(list, true)
                                //需要缓存时，如果有缓存的话，赋值
                                if (list.isNotEmpty()) {
                                    hasCache = true
                                }
                            }
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    }
                    // Forwards every event of the cached-and-requested stream into the
                    // Observable.create emitter, so the outer subscriber receives the live
                    // response and any error.
                    val emitterObserver = object : DisposableObserver<RxResponse<RxPageNormal<QuestionListBean>>>() {
                        override fun onNext(t: RxResponse<RxPageNormal<QuestionListBean>>) {
                            emitter.onNext(t)
                        }

                        override fun onError(e: Throwable) {
                            emitter.onError(e)
                        }

                        override fun onComplete() {
                            emitter.onComplete()
                        }
                    }
                    // observeOn moves delivery to the main thread before the view is touched.
                    // doOnSubscribe registers the inner disposable with the emitter, so disposing
                    // the outer chain through bindLifecycle also cancels this inner subscription.
                    cacheThenRequestWithError.compose(
                            StlCacheManager.bindTransformerByType(
                                    observer,
                                    object : TypeToken<RxResponse<RxPageNormal<QuestionListBean>?>>(){}.type
                            )
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { emitter.setDisposable(it) }
                            .subscribe(emitterObserver)
                }
            })
        }

        // Runs for both paths: the plain model observable, or the cache wrapper when isNeedCache
        // is true.
        observable
                .compose(presenter.bindTransformer())
                .to(presenter.bindLifecycle())
                .subscribe(object : BaseSubscriber<Any>() {
                    // t is typed Any, so the response is checked with `is` before its subCode is
                    // read.
                    override fun onSuccess(t: Any) {
                        presenter.view.p2vHideLoading()
                        if (t is RxResponse<*>) {
                            val res = t
                            // This subCode opens the login screen and clears the stored user. It
                            // does not call dealErrorData, so the list is left as it was.
                            if ("000014" == res.subCode) {
                                NavHelper.jumpLoginActivity()
                                UserHelper.clearUserInfo()
                            } else if ("C405500" == res.subCode) {
                                val data = res.bodyMessage ?: ""
                                val body = if (data.isBlank() || data.lowercase() == "null") {
                                    "{}"
                                } else {
                                    data
                                }
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionListBean>>(
                                        body,
                                        object : TypeToken<RxPageNormal<QuestionListBean>>() {}.type
                                )
                                var listData = rxPage.data ?: listOf()
                                // The page is handed over even when it is empty; for example a
                                // "{}" body yields an empty list, and the base class decides how
                                // an empty page is shown.
                                dealSuccessData(listData, false)
                                //如果成功了，赋值判断是否还有缓存
                                if (listData.isNotEmpty()) {
                                    hasCache = hasCache || false
                                }
                            }else{
                                // Any subCode other than the two above is treated as a failed
                                // load.
                                dealErrorData(hasCache = hasCache)
                            }
                        } else {
                            val res = t as RxResponse<*>
                            if ("C405500" == res.subCode) {
                                val data = res.bodyMessage ?: ""
                                val body = if (data.isBlank() || data.lowercase() == "null") {
                                    "{}"
                                } else {
                                    data
                                }
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionListBean>>(
                                        body,
                                        object : TypeToken<RxPageNormal<QuestionListBean>>() {}.type
                                )
                                var listData = rxPage.data ?: listOf()
                                dealSuccessData(listData, false)
                                //如果成功了，赋值判断是否还有缓存
                                if (listData.isNotEmpty()) {
                                    hasCache = hasCache || false
                                }
                            }else{
                                dealErrorData(hasCache = hasCache)
                            }
                        }
                    }

                    // Transport or mapping failures arrive here as RxException. The message is
                    // shown as a toast, and then the base class is told whether cached rows exist.
                    override fun onError(e: RxException) {
                        presenter.view.p2vHideLoading()
                        presenter.view.p2vShowToast(e.message)
                        dealErrorData(hasCache = hasCache)
                    }
                })
    }

    //查询我的投诉列表
    private fun p2mQueryComplaintList(isNeedCache: Boolean) {
        var presenter = this@RightListPresenter
        // Same flow as the question query, except that order is sent as status and tagType as tag.
        var observable = model.queryComplaintList(tag = tagType, status = order, index = current)
        if (isNeedCache) {
            observable = Observable.create(object : ObservableOnSubscribe<RxResponse<RxPageNormal<ComplaintListBean>>> {
                // Holds the model observable captured before reassignment, for the same
                // self-subscription reason as in the question query.
                private val cacheThenRequestWithError = observable

                override fun subscribe(emitter: ObservableEmitter<RxResponse<RxPageNormal<ComplaintListBean>>>) {
                    val observer = object : DisposableObserver<RxResponse<RxPageNormal<ComplaintListBean>>>() {
                        override fun onNext(rxResponse: RxResponse<RxPageNormal<ComplaintListBean>>) {
                            presenter.view.p2vHideLoading()

                            // The complaint list uses its own success subCode; the rest of the
                            // cache handling matches the question path.
                            if ("C405F00" == rxResponse.subCode) {
                                var body = rxResponse.bodyMessage ?: ""
                                val data = if (body.isBlank() || body.lowercase() == "null") {
                                    "{}"
                                } else {
                                    body
                                }
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<ComplaintListBean>>(
                                        data,
                                        object : TypeToken<RxPageNormal<ComplaintListBean>>() {}.type
                                )
                                var list = rxPage.data ?: listOf()
                                // Cached complaint rows go through dealSuccessData with true,
                                // exactly like cached questions.
                                dealSuccessData(list, true)
                                //需要缓存时，如果有缓存的话，赋值
                                if (list.isNotEmpty()) {
                                    hasCache = true
                                }
                            }
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    }
                    // Relays live complaint responses, errors and completion to the wrapper's
                    // emitter.
                    val emitterObserver = object : DisposableObserver<RxResponse<RxPageNormal<ComplaintListBean>>>() {
                        override fun onNext(t: RxResponse<RxPageNormal<ComplaintListBean>>) {
                            emitter.onNext(t)
                        }

                        override fun onError(e: Throwable) {
                            emitter.onError(e)
                        }

                        override fun onComplete() {
                            emitter.onComplete()
                        }
                    }
                    // Same chain order as the question path: cache transformer, then main-thread
                    // delivery, then handing the disposable to the emitter.
                    cacheThenRequestWithError.compose(
                            StlCacheManager.bindTransformerByType(
                                    observer,
                                    object : TypeToken<RxResponse<RxPageNormal<ComplaintListBean>?>>(){}.type
                            )
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { emitter.setDisposable(it) }
                            .subscribe(emitterObserver)
                }
            })
        }

        observable
                .compose(presenter.bindTransformer())
                .to(presenter.bindLifecycle())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        presenter.view.p2vHideLoading()
                        if (t is RxResponse<*>) {
                            val res = t
                            // Unlike the question path, this branch returns right after the login
                            // redirect; nothing follows it in this method anyway.
                            if ("000014" == res.subCode) {
                                NavHelper.jumpLoginActivity()
                                UserHelper.clearUserInfo()
                                return
                            } else if ("C405F00" == res.subCode) {
                                val data = res.bodyMessage ?: ""
                                // Example: bodyMessage "null" gives "null" after lowercase, so
                                // "{}" is parsed and listData ends up empty.
                                val body = if (data.isBlank() || data.lowercase() == "null") {
                                    "{}"
                                } else {
                                    data
                                }
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<ComplaintListBean>>(
                                        body,
                                        object : TypeToken<RxPageNormal<ComplaintListBean>>() {}.type
                                )
                                var listData = rxPage.data ?: listOf()
                                dealSuccessData(listData, false)
                                //如果成功了，赋值判断是否还有缓存
                                if (listData.isNotEmpty()) {
                                    hasCache = hasCache || false
                                }
                            }else{
                                // Unrecognised subCodes are reported as a failed load, using the
                                // current hasCache value.
                                dealErrorData(hasCache = hasCache)
                            }
                        } else {
                            val res = t as RxResponse<*>
                            if ("C405F00" == res.subCode) {
                                val data = res.bodyMessage ?: ""
                                val body = if (data.isBlank() || data.lowercase() == "null") {
                                    "{}"
                                } else {
                                    data
                                }
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<ComplaintListBean>>(
                                        body,
                                        object : TypeToken<RxPageNormal<ComplaintListBean>>() {}.type
                                )
                                var listData = rxPage.data ?: listOf()
                                dealSuccessData(listData, false)
                                //如果成功了，赋值判断是否还有缓存
                                if (listData.isNotEmpty()) {
                                    hasCache = hasCache || false
                                }
                            }else{
                                dealErrorData(hasCache = hasCache)
                            }
                        }
                    }

                    // The toast shows the exception message, then the base class receives the same
                    // error signal as for an unknown subCode.
                    override fun onError(e: RxException) {
                        presenter.view.p2vHideLoading()
                        presenter.view.p2vShowToast(e.message)
                        dealErrorData(hasCache = hasCache)
                    }
                })
    }

    /**
     * The base class stores rows as RightListBean; each one is cast back to the concrete bean type
     * for the page. A row of the other type would throw ClassCastException, and a page type
     * outside both branches shows nothing.
     */
    override fun p2vShowList(refresh: Boolean, dataList: MutableList<RightListBean>) {
        when (requireView.p2vPageType()) {
            RightListFragment.Page.PAGE_TYPE_QUESTION -> {
                val list = mutableListOf<QuestionListBean>()
                dataList.forEach {
                    list.add(it as QuestionListBean)
                }

                // refresh is passed through unchanged, so the view decides whether to replace or
                // append the rows.
                view.p2vShowQuestionList(refresh, list)
            }

            RightListFragment.Page.PAGE_TYPE_COMPLAINT -> {
                val list = mutableListOf<ComplaintListBean>()
                dataList.forEach {
                    list.add(it as ComplaintListBean)
                }

                view.p2vShowComplaintList(refresh, list)
            }
        }
    }

    /**
     * Called by the base class when a load settles, so the view can end its refresh or load-more
     * indicator.
     */
    override fun p2vFinishLoadingUi() {
        view.p2vFinishLoad()
    }

    /**
     * Shown when a load-more page comes back empty; it only shows a toast from the
     * common_interact_end string and does not call p2vFinishLoad.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    /**
     * A failed load-more only ends the loading UI; the toast for the failure, if any, comes from
     * onError.
     */
    override fun p2vLoadMoreFail() {
        view.p2vFinishLoad()
    }
}
