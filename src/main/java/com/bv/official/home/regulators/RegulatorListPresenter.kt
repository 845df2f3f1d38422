/*
 * Loads a regulator list filtered by continent, country codes and keyword, and hands the results
 * to a list view through the ImplListPresenter helpers. loadData gets a request from
 * RegulatorListModel. StlCacheManager passes any cached response to an inner observer, and the
 * live response flows through an outer Observable bound to the presenter's transformer and
 * lifecycle. Both paths parse the response body with Gson into a page and pass its data to
 * dealSuccessData, with true for cache and false for live data. The hasCache flag is set by the
 * cache path and later passed to dealErrorData, and v2pInitParam must run before loadData for the
 * filters to apply.
 */
package com.bv.official.home.regulators

import com.bv.official.business.api.bean.home.RegulatorListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.home.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

class RegulatorListPresenter : ImplListPresenter<RegulatorListBean, RegulatorListContract.View>(), RegulatorListContract.Presenter {

    /**
     * Set to true only when a cached page with at least one item has been delivered; no code here
     * sets it back to false, so once true it stays true.
     */
    var hasCache: Boolean = false
    /**
     * These filters are stored by v2pInitParam and read by loadData; until then the request gets
     * an empty continent code and null country codes and keyword.
     */
    private var continentCode: String = ""
    private var countryCodes: List<String>? = null
    private var keyword: String? = null
    private val model = RegulatorListModel()

    override fun v2pInitParam(continentCode: String, countryCodes: List<String>?, keyword: String?) {
        this.continentCode = continentCode
        this.keyword = keyword
        this.countryCodes = countryCodes
    }

    override fun loadData(isNeedCache: Boolean) {
        // The request is rebuilt from the current filter fields on every call, so new filters need
        // another v2pInitParam call before reloading.
        val request = model.p2mLoadRegulatorList(continentCode, countryCodes, keyword)
        // Cached data goes to the cache observer; the request results are forwarded to the subscriber below
        Observable.create<RxResponse<RxPageNormal<RegulatorListBean>>> { emitter ->
            request
                .compose(StlCacheManager.bindTransformerByType(
                    object : DisposableObserver<RxResponse<RxPageNormal<RegulatorListBean>>>() {
                        // Handles responses the cache manager passes to this observer for the
                        // given response type; its onError and onComplete do nothing, so a cache
                        // failure never reaches the view.
                        override fun onNext(t: RxResponse<RxPageNormal<RegulatorListBean>>) {
                            view.p2vHideLoading()
                            val rxRes = t
                            if (rxRes.isSubCodeSuccess) {
                                // A null, blank or literal "null" body in any letter case becomes
                                // "{}", so Gson returns an empty page object instead of null. For
                                // example, a body of "NULL" parses as {}, its data stays null, and
                                // the next lines turn that into an empty list.
                                val jsonData = (rxRes.bodyMessage ?: "")
                                    .takeIf { it.isNotBlank() && !it.lowercase().equals("null") } ?: "{}"
                                val pageAll = BvGsonParse.GSON.fromJson<RxPageNormal<RegulatorListBean>>(
                                    jsonData,
                                    object : TypeToken<RxPageNormal<RegulatorListBean>>() {}.type
                                )
                                val dataList = pageAll.data ?: emptyList()
                                // Passes true as the second argument, where the live path passes
                                // false.
                                dealSuccessData(dataList, true)
                                if (dataList.isNotEmpty()) {
                                    hasCache = true
                                }
                            }
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    },
                    object : TypeToken<RxResponse<RxPageNormal<RegulatorListBean>>>() {}.type
                ))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(object : DisposableObserver<RxResponse<RxPageNormal<RegulatorListBean>>>() {
                    override fun onNext(t: RxResponse<RxPageNormal<RegulatorListBean>>) {
                        // The inner subscription's disposable was handed to the emitter in
                        // doOnSubscribe, so disposing the outer chain also disposes the request;
                        // each live response is forwarded unchanged.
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
            .subscribe(object : BaseSubscriber<RxResponse<RxPageNormal<RegulatorListBean>>>() {
                // On failure the loader is hidden, the exception message is shown, and hasCache
                // tells dealErrorData whether a cached page was already delivered.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    dealErrorData(e, hasCache)
                }

                override fun onSuccess(t: RxResponse<RxPageNormal<RegulatorListBean>>) {
                    view.p2vHideLoading()
                    val isNetData = t !is RxResponse<*>
                    if (isNetData) {
                        val rxRes = t as RxResponse<*>
                        if (rxRes.isSubCodeSuccess) {
                            val jsonData = (rxRes.bodyMessage ?: "")
                                .takeIf { it.isNotBlank() && !it.lowercase().equals("null") } ?: "{}"
                            val pageAll = BvGsonParse.GSON.fromJson<RxPageNormal<RegulatorListBean>>(
                                jsonData,
                                object : TypeToken<RxPageNormal<RegulatorListBean>>() {}.type
                            )
                            val dataList = pageAll.data ?: emptyList()
                            dealSuccessData(dataList, false)
                            if (dataList.isNotEmpty()) {
                                hasCache = if (hasCache) true else false
                            }
                        } else {
                            dealErrorData(null, hasCache)
                        }
                    } else {
                        val rxRes = t as RxResponse<*>
                        // This sub code opens the login screen and clears the stored user info;
                        // the list is left unchanged, and the loader was already hidden above.
                        if (rxRes.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else {
                            if (rxRes.isSubCodeSuccess) {
                                val jsonData = (rxRes.bodyMessage ?: "")
                                    .takeIf { it.isNotBlank() && !it.lowercase().equals("null") } ?: "{}"
                                val pageAll = BvGsonParse.GSON.fromJson<RxPageNormal<RegulatorListBean>>(
                                    jsonData,
                                    object : TypeToken<RxPageNormal<RegulatorListBean>>() {}.type
                                )
                                val dataList = pageAll.data ?: emptyList()
                                // Live data is passed with false, unlike the cache path.
                                dealSuccessData(dataList, false)
                                if (dataList.isNotEmpty()) {
                                    hasCache = if (hasCache) true else false
                                }
                            } else {
                                // A response whose sub code is not a success is reported as an
                                // error with no exception object.
                                dealErrorData(null, hasCache)
                            }
                        }
                    }
                }
            })
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<RegulatorListBean>) {
        // requireView is cast to the contract view, so the cast throws if a view of another type
        // is attached.
        val view = requireView as RegulatorListContract.View
        view.p2vShowList(refresh, dataList)
    }

    override fun p2vFinishLoadingUi() {
        val view = requireView as RegulatorListContract.View
        view.p2vLoadFinish()
    }

    override fun p2vLoadMoreEmpty() {
        // Shows the shared common_interact_end string as a toast directly rather than delegating
        // to the view.
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        // Shows the shared common_net_data string as a toast, also without calling the view.
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }
}
