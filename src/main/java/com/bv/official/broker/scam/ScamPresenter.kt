/*
 * Loads pages of brokers from ScamModel, filtered to a score rating of 5 with 20 items per page,
 * and shows them through ScamContract.View. When the caller asks for cache, the model's observable
 * is wrapped so that StlCacheManager can give a stored response to a separate observer, which
 * parses and shows it before the network result arrives. Every response goes through the same
 * steps: the JSON body is parsed into RxPageBroker, and its items go to the base class's
 * dealSuccessData, or to dealErrorData on failure. The shared state is requestParam, which only
 * gets a new page index per call, and the hasCache flag that is passed to the error handling. The
 * p2v overrides connect the base list hooks to the typed view and to toasts.
 */
package com.bv.official.broker.scam

import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * @desc : 展示当前为骗账号的经纪人列表
 */
class ScamPresenter : ImplListPresenter<Any?, ScamContract.View>(), ScamContract.Presenter {

    private val model = ScamModel()
    /**
     * One parameter object is reused for every request, so the filters set in init stay in place
     * and only the index changes from page to page.
     */
    private val requestParam = InquirePlatformWholeParams()

    // 是否有缓存数据
    var hasCache = false
    init {
        requestParam.apply {
            // This becomes a one-element mutable list holding 5, the only rating the request asks
            // for.
            scoreRatingList = longArrayOf(5L).toMutableList()
            size = 20
        }
    }

    override fun loadData(isNeedCache: Boolean) {
        // The page index from the base class is copied in before the observable is built, so each
        // request asks for the current page.
        requestParam.index = current

        // Declared as var because, when caching is on, it is replaced by the wrapping observable
        // built below.
        var observableCache = model.p2mLoadBrokerList(requestParam)
        if (isNeedCache) {
            // 先读缓存，再发起网络请求
            val source = observableCache
            // This observer receives the cached response through StlCacheManager. Its onError and
            // onComplete are empty, so events on the cache side never reach the view.
            val o = object : DisposableObserver<RxResponse<RxPageBroker<BrokerListBean>>>() {
                override fun onNext(response: RxResponse<RxPageBroker<BrokerListBean>>) {
                    if (true) {
                        view.p2vHideLoading()
                    }
                    if (response.isSubCodeSuccess) {
                        val bodyMessage = response.bodyMessage ?: ""
                        // A blank body, or the text null in any case, becomes "{}". Gson then
                        // returns an empty page object instead of null, and orEmpty turns missing
                        // items into an empty list. For example, "NULL" gives "{}", which gives no
                        // items and an empty list.
                        val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") {
                            "{}"
                        } else {
                            bodyMessage
                        }
                        val rxPageArea: RxPageBroker<BrokerListBean> = BvGsonParse.GSON.fromJson(
                            json,
                            object : TypeToken<RxPageBroker<BrokerListBean>>() {}.type
                        )
                        val list = rxPageArea.items.orEmpty()
                        // Passes true to mark the list as coming from cache. The network path
                        // below passes false.
                        dealSuccessData(list, true)
                        if (list.isNotEmpty()) {
                            hasCache = hasCache || true
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            }
            // Bridges the cache-bound source into a new Observable: it subscribes on the main
            // thread and forwards each event to the emitter. doOnSubscribe registers the inner
            // disposable with the emitter, so disposing the outer subscription also cancels the
            // inner one.
            observableCache = Observable.create { emitter ->
                source.compose(
                    StlCacheManager.bindTransformerByType<RxResponse<RxPageBroker<BrokerListBean>>, RxResponse<RxPageBroker<BrokerListBean>>>(
                        o,
                        object : TypeToken<RxResponse<RxPageBroker<BrokerListBean>>>() {}.type
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { emitter.setDisposable(it) }
                    .subscribe(object : DisposableObserver<RxResponse<RxPageBroker<BrokerListBean>>>() {
                        override fun onNext(t: RxResponse<RxPageBroker<BrokerListBean>>) {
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
        }
        // The same pipeline serves both the plain model observable and the cache-wrapped one.
        observableCache.compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<RxPageBroker<BrokerListBean>>>() {
                override fun onError(e: RxException) {
                    if (true) {
                        view.p2vHideLoading()
                    }
                    view.p2vShowToast(e.message)
                    // Reports the failure together with the current hasCache flag.
                    dealErrorData(e, hasCache)
                }

                override fun onSuccess(data: RxResponse<RxPageBroker<BrokerListBean>>) {
                    if (true) {
                        view.p2vHideLoading()
                    }
                    // Data is already typed as RxResponse<*>, so the else branch below never runs.
                    if (data is RxResponse<*>) {
                        // This sub code sends the user to the login screen and clears the stored
                        // user info. No list handling follows in that case.
                        if (data.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (data.isSubCodeSuccess) {
                            val bodyMessage = data.bodyMessage.orEmpty()
                            val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") {
                                "{}"
                            } else {
                                bodyMessage
                            }
                            val rxPageArea: RxPageBroker<BrokerListBean> = BvGsonParse.GSON.fromJson(
                                json,
                                object : TypeToken<RxPageBroker<BrokerListBean>>() {}.type
                            )
                            val list = rxPageArea.items.orEmpty()
                            dealSuccessData(list, false)
                            if (list.isNotEmpty()) {
                                hasCache = hasCache || false
                            }
                        } else {
                            // For any other sub code that is not a success, the server message is
                            // shown and an error is reported without an exception.
                            ToastUtils.show(data.message)
                            dealErrorData(hasCache = hasCache)
                        }
                    } else {
                        if (data.isSubCodeSuccess) {
                            val bodyMessage = data.bodyMessage.orEmpty()
                            val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") {
                                "{}"
                            } else {
                                bodyMessage
                            }
                            val rxPageArea: RxPageBroker<BrokerListBean> = BvGsonParse.GSON.fromJson(
                                json,
                                object : TypeToken<RxPageBroker<BrokerListBean>>() {}.type
                            )
                            val list = rxPageArea.items.orEmpty()
                            dealSuccessData(list, false)
                            if (list.isNotEmpty()) {
                                hasCache = hasCache || false
                            }
                        } else {
                            ToastUtils.show(data.message)
                            dealErrorData(hasCache = hasCache)
                        }
                    }
                }
            })
    }

    /**
     * The base class hands over an untyped list. The cast assumes that only parsed BrokerListBean
     * items were passed to dealSuccessData, which is true on both parse paths here.
     */
    override fun p2vShowList(refresh: Boolean, dataList: MutableList<*>) {
        (requireView as ScamContract.View).p2vShowList(refresh, dataList as List<BrokerListBean>)
    }

    override fun p2vFinishLoadingUi() {
        (requireView as ScamContract.View).p2vLoadFinish()
    }

    /**
     * Shown when paging reaches an empty page.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    /**
     * Shown when loading a further page fails.
     */
    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }
}
