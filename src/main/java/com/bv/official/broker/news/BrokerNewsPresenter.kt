/*
 * Loads one page of broker news for brokerId and the base list's current page, then sends the
 * parsed list to the base class's dealSuccessData, or reports failure through dealErrorData. When
 * caching is requested, the network observable is wrapped so a cached response is parsed and shown
 * first, while the live stream is relayed into the same subscriber used without cache. hasCache
 * records whether a non-empty cached page was shown and is passed along with every error. The
 * remaining overrides are hooks the list base calls to forward rows and load-more states to the
 * view.
 */
package com.bv.official.broker.news

import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerNewsBean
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
import java.util.Locale

class BrokerNewsPresenter : ImplListPresenter<Any?, BrokerNewsContract.View>(), BrokerNewsContract.Presenter {

    private val model = BrokerNewsModel()

    var brokerId: String = ""
    /**
     * Set to true only by the cached path when the cached list is non-empty, and not reset
     * anywhere in this class; dealErrorData receives it so an error can be handled knowing cached
     * rows may be on screen.
     */
    private var hasCache = false

    /**
     * isNeedCache chooses between the bare network call and the cache-first wrapper; in both cases
     * the final stream goes through bindTransformer and bindLifecycle before the shared
     * subscriber.
     */
    override fun loadData(isNeedCache: Boolean) {
        // Declared as Observable<*> so it can be reassigned below to the wrapper, which emits Any.
        var observable: Observable<*> = model.p2mGetBrokerNewsList(brokerId, current)
        if (isNeedCache) {
            val source = observable as Observable<RxResponse<List<BrokerNewsBean>>>
            // Delivers the cached list first, then relays the network response downstream
            observable = Observable.create<Any> { emitter ->
                val observer = object : DisposableObserver<RxResponse<List<BrokerNewsBean>>>(){
                    // Completion and errors of the cached delivery are ignored here; only
                    // relayObserver passes terminal events to the emitter.
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    // For a successful sub code, a blank body or the literal text null in any case
                    // is replaced by "[]", so a body of "NULL" parses to an empty list instead of
                    // a null list from Gson.
                    override fun onNext(t: RxResponse<List<BrokerNewsBean>>) {
                        getView().p2vHideLoading()
                        if (t.isSubCodeSuccess) {

                            val bodyMessage = t.bodyMessage ?: ""
                            val resultData =
                                if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "[]" else bodyMessage
                            val listType = object : TypeToken<List<BrokerNewsBean>>() {}.type
                            val dataList =
                                BvGsonParse.getGSON().fromJson<List<BrokerNewsBean>>(resultData, listType)
                            // The cached page passes true here, while the network path below
                            // passes false for the same call.
                            dealSuccessData(dataList, true)
                            if (dataList.isNotEmpty()){
                                hasCache = hasCache or true
                            }
                        }
                    }

                }
                // The cached response goes to the inner observer, while the stream composed
                // through this transformer is relayed by relayObserver into the outer subscriber.
                val proxy = StlCacheManager.bindTransformerByType<RxResponse<List<BrokerNewsBean>>, RxResponse<List<BrokerNewsBean>>>(
                    observer,
                    object : TypeToken<RxResponse<List<BrokerNewsBean>>>() {}.type
                )
                val relayObserver = object : DisposableObserver<Any>(){
                    override fun onComplete() {
                        emitter.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    override fun onNext(t: Any) {
                        emitter.onNext(t)
                    }
                }
                // Relayed events are moved to the main thread so they reach the view on the UI
                // thread; doOnSubscribe hands the upstream disposable to the emitter, so disposing
                // the outer subscription also stops the cache and network work.
                source.compose(proxy).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { emitter.setDisposable(it) }
                    .subscribe(relayObserver)
            }
        }
        observable.compose<Any>(bindTransformer()).to(bindLifecycle()).subscribe(object : BaseSubscriber<Any>() {

            // An error hides loading, shows its message as a toast, and then reports to the base
            // list together with hasCache.
            override fun onError(e: RxException) {
                getView().p2vHideLoading()
                getView().p2vShowToast(e.message)
                this@BrokerNewsPresenter.dealErrorData(e, hasCache)

            }

            override fun onSuccess(t: Any) {
                getView().p2vHideLoading()
                if (t is RxResponse<*>) {
                    t as RxResponse<List<BrokerNewsBean>>

                    // In this sub-code case, the login screen is opened before stored user info is
                    // cleared, and the list gets neither a success call nor an error call.
                    if (t.subCode == "000014") {//去登录页面
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else if (t.isSubCodeSuccess) {

                        val bodyMessage = t.bodyMessage ?: ""
                        val resultData =
                            if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "[]" else bodyMessage
                        val listType = object : TypeToken<List<BrokerNewsBean>>() {}.type
                        val dataList =
                            BvGsonParse.getGSON().fromJson<List<BrokerNewsBean>>(resultData, listType)
                        // Network pages pass false, which separates them from the cached delivery
                        // above.
                        dealSuccessData(dataList, false)
                        if (dataList.isNotEmpty()){
                            hasCache = hasCache or false
                        }

                    }else{
                        // Any other sub code is reported as an error with no exception attached.
                        dealErrorData(null, hasCache)
                    }
                } else {
                    t as RxResponse<List<BrokerNewsBean>>
                    if (t.isSubCodeSuccess) {
                        val bodyMessage = t.bodyMessage ?: ""
                        val resultData =
                            if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "{}" else bodyMessage
                        val listType = object : TypeToken<List<BrokerNewsBean>>() {}.type
                        val dataList =
                            BvGsonParse.getGSON().fromJson<List<BrokerNewsBean>>(resultData, listType)
                        dealSuccessData(dataList, false)
                        if (dataList.isNotEmpty()){
                            hasCache = hasCache or false
                        }
                    }
                    else{
                        dealErrorData(null, hasCache)
                    }
                }


            }
        })
    }


    /**
     * The base list hands rows over as MutableList<Any?>; because of type erasure the cast is not
     * checked at runtime, so the rows are expected to be BrokerNewsBean.
     */
    override fun p2vShowList(refresh: Boolean, dataList: MutableList<Any?>) {
        (requireView as BrokerNewsContract.View).p2vShowBrokerNewsList(refresh, dataList as MutableList<BrokerNewsBean>)
    }


    override fun p2vFinishLoadingUi() {
        (requireView as BrokerNewsContract.View).p2vLoadFinish()
    }

    /**
     * Called when a load-more returns no further items; the toast text comes from a shared string
     * resource.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show("加载更多失败")
    }

}
