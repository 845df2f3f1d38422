/*
 * Drives a broker list screen by keeping one mutable InquirePlatformWholeParams that the sort,
 * filter and satisfaction methods edit; loadData then sends it through BrokerListModel and turns
 * each response into a list for the view. Sort changes clear every filter, while
 * v2pUpdateAdvancedParam copies filters in and refreshes at once; v2pUpdateSortType and
 * v2pUpdateParamSatisfaction do not load by themselves. With caching on, a stored response can be
 * shown before the network one, and both paths drop results whose captured order no longer matches
 * requestParam.order. hasCacheOrder records orders that have produced a non-empty list and is
 * passed to dealErrorData on failure.
 */
package com.bv.official.broker.main.list

import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.broker.BrokerSortType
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
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.observers.DisposableObserver

public class BrokerListPresenter : ImplListPresenter<Any?, BrokerListContract.View>(), BrokerListContract.Presenter {

    private val model = BrokerListModel()

    /**
     * Shared request state: every setter below mutates this one instance and loadData sends it as
     * is, so any change also affects the next page request.
     */
    public val requestParam: InquirePlatformWholeParams = InquirePlatformWholeParams()

    /**
     * Read only by v2pUpdateSortType for location sorting; if v2pSetSupportBrokerCountry has not
     * run yet, countryCode is set to null.
     */
    private var supportBrokerCountry: CommonCountryBean? = null

    /**
     * Sort orders for which a non-empty list has been shown from cache or network; entries are
     * only added, so an order stays marked even after later empty results.
     */
    public var hasCacheOrder: MutableSet<Int> = mutableSetOf()

    override fun v2pUpdateSortType(sortType: Int) {
        // Location sorting is sent as popular order narrowed to the supported country code; every
        // other sort type clears the country.
        if (sortType == BrokerSortType.ORDER_LOCATION) {
            requestParam.order = BrokerSortType.ORDER_POPULAR
            requestParam.countryCode = supportBrokerCountry?.value
        } else {
            requestParam.order = sortType
            requestParam.countryCode = null
        }
        // Changing sort resets every advanced filter to an empty list and drops the country label,
        // so filters do not carry over between sorts; the caller must trigger the reload.
        requestParam.accountTypeIdList = arrayListOf()
        requestParam.accountUnitIdList = arrayListOf()
        requestParam.accountVarietyIdList = arrayListOf()
        requestParam.exceptIds = arrayListOf()
        requestParam.feeList = arrayListOf()
        requestParam.maxLeverageList = arrayListOf()
        requestParam.minDepositList = arrayListOf()
        requestParam.paymentIdList = arrayListOf()
        requestParam.regulatorIdList = arrayListOf()
        requestParam.scoreRatingList = arrayListOf()
        requestParam.spreadLevel = arrayListOf()
        requestParam.spreadType = arrayListOf()
        requestParam.countryLabel = null
    }

    override fun v2pUpdateAdvancedParam(params: InquirePlatformWholeParams) {
        // Lists are assigned by reference, so later edits to the lists held by params also change
        // requestParam; country code and label replace any value a location sort set.
        requestParam.accountTypeIdList = params.accountTypeIdList
        requestParam.accountUnitIdList = params.accountUnitIdList
        requestParam.accountVarietyIdList = params.accountVarietyIdList
        requestParam.exceptIds = params.exceptIds
        requestParam.feeList = params.feeList
        requestParam.maxLeverageList = params.maxLeverageList
        requestParam.minDepositList = params.minDepositList
        requestParam.paymentIdList = params.paymentIdList
        requestParam.regulatorIdList = params.regulatorIdList
        requestParam.scoreRatingList = params.scoreRatingList
        requestParam.spreadLevel = params.spreadLevel
        requestParam.spreadType = params.spreadType
        requestParam.countryCode = params.countryCode
        requestParam.countryLabel = params.countryLabel
        // Reloads from page 1 through the cache path so the new filters take effect at once.
        v2pRefresh()
    }

    override fun v2pSetSupportBrokerCountry(countryBean: CommonCountryBean) {
        this.supportBrokerCountry = countryBean
    }

    /**
     * Binder and request get the same satisfaction order so they stay in step; size is raised to
     * 200 and nothing in this class sets it back.
     */
    override fun v2pUpdateParamSatisfaction(brokerListBinder: BrokerListBinder, satisfactionRed: Boolean) {
        if (satisfactionRed) {
            brokerListBinder.sortType = BrokerSortType.ORDER_SATISFACTION_RED
            requestParam.order = BrokerSortType.ORDER_SATISFACTION_RED
        } else {
            brokerListBinder.sortType = BrokerSortType.ORDER_SATISFACTION_BLACK
            requestParam.order = BrokerSortType.ORDER_SATISFACTION_BLACK
        }
        requestParam.size = 200
    }

    override fun loadData(isNeedCache: Boolean) {
        // The page index comes from current, which v2pRefresh sets to 1; order is captured now so
        // each callback can tell whether the sort changed before its response arrived.
        requestParam.index = current
        val order: Int = requestParam.order
        var observableLoadBrokerList: Observable<RxResponse<RxPageBroker<BrokerListBean>>> = model
                .p2mLoadBrokerList(requestParam)
        // With caching on, the network observable is wrapped so the cache can answer first;
        // cacheObserver takes the cached copy and responseObserver passes the live response
        // downstream.
        if (isNeedCache) {
            val source: Observable<RxResponse<RxPageBroker<BrokerListBean>>> = observableLoadBrokerList
            observableLoadBrokerList = Observable.create(ObservableOnSubscribe { emitter ->
                // Receives the cached response, applied only while the sort order is unchanged
                val cacheObserver: DisposableObserver<Any?> = object : DisposableObserver<Any?>() {
                    private val basePresenter: ImplBasePresenter<*> = this@BrokerListPresenter
                    private val requestOrder = order
                    override fun onNext(t: Any?) {
                        basePresenter.view.p2vHideLoading()
                        val presenter: BrokerListPresenter = this@BrokerListPresenter
                        val response = t as RxResponse<RxPageBroker<BrokerListBean>>
                        // Example: a cached response for a request sent with order 2 that arrives
                        // after the user switched to order 3 is ignored; a matching one reaches
                        // dealSuccessData with true, where the network path passes false.
                        if (requestOrder == presenter.requestParam.order
                                && response.isSubCodeSuccess) {
                            val data = response.bodyMessage ?: ""
                            // A blank body or the text "null" in any case becomes "{}", so Gson
                            // yields an empty page rather than null, and a missing items list then
                            // becomes an empty list.
                            val finalData = if (data.isBlank()) {
                                "{}"
                            } else if (data.lowercase() == "null") {
                                "{}"
                            } else {
                                data
                            }

                            val rxPage: RxPageBroker<BrokerListBean> = BvGsonParse.GSON.fromJson(finalData, object : TypeToken<RxPageBroker<BrokerListBean>>() {}.type)
                            val dataList: List<BrokerListBean>? = rxPage.items

                            val finalDataList = if (dataList == null) {
                                mutableListOf()
                            } else {
                                dataList
                            }

                            presenter.dealSuccessData(finalDataList, true)
                            if (finalDataList.isNotEmpty()) {
                                presenter.hasCacheOrder.add(requestOrder)
                            }
                        }
                    }

                    // Cache read failures are ignored; the network path still reports its own
                    // errors through responseObserver.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                }
                // Forwards the network result to the created observable
                val responseObserver: DisposableObserver<Any?> = object : DisposableObserver<Any?>() {
                    override fun onNext(t: Any?) {
                        emitter.onNext(t as RxResponse<RxPageBroker<BrokerListBean>>)
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    override fun onComplete() {
                        emitter.onComplete()
                    }
                }
                // The cache transformer gets the full response type so it can store and replay the
                // response for cacheObserver; responseObserver re-emits on the main thread into the
                // created observable.
                source.compose(StlCacheManager.bindTransformerByType(cacheObserver as Observer<Any>, object : TypeToken<RxResponse<RxPageBroker<BrokerListBean>>>() {}.type))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { emitter.setDisposable(it) }
                        .subscribe(responseObserver as Observer<Any>)
            })
        }
        // Both the plain and the cache-wrapped observable end in this same subscriber, so the
        // success and error handling below applies in both cases.
        observableLoadBrokerList
                .compose(bindTransformer())
                .to(bindLifecycle())
                .subscribe(object : BaseSubscriber<RxResponse<RxPageBroker<BrokerListBean>>>() {
                    private val basePresenter: ImplBasePresenter<*> = this@BrokerListPresenter
                    private val requestOrder = order
                    override fun onError(e: RxException) {
                        basePresenter.view.p2vHideLoading()
                        basePresenter.view.p2vShowToast(e.message)
                        // Errors for a stale order still hide loading and show a toast but leave
                        // the list alone; the flag passed on says whether this order has shown
                        // data before.
                        if (requestOrder == requestParam.order) {
                            dealErrorData(e, hasCacheOrder.contains(requestOrder))
                        }
                    }

                    override fun onSuccess(t: RxResponse<RxPageBroker<BrokerListBean>>) {
                        this@BrokerListPresenter.view.p2vHideLoading()
                        // This subCode check runs before the order check, so it sends the user to
                        // login and clears user info even for a response to a stale request.
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (requestOrder == requestParam.order) {
                            if (t.isSubCodeSuccess) {
                                val data = t.bodyMessage ?: ""
                                val finalData = if (data.isBlank()) {
                                    "{}"
                                } else if (data.lowercase() == "null") {
                                    "{}"
                                } else {
                                    data
                                }

                                val rxPage: RxPageBroker<BrokerListBean> = BvGsonParse.GSON.fromJson(finalData, object : TypeToken<RxPageBroker<BrokerListBean>>() {}.type)
                                val dataList: List<BrokerListBean>? = rxPage.items

                                val finalDataList = if (dataList == null) {
                                    mutableListOf()
                                } else {
                                    dataList
                                }

                                dealSuccessData(finalDataList, false)
                                if (finalDataList.isNotEmpty()) {
                                    hasCacheOrder.add(requestOrder)
                                }
                            } else {
                                // A response whose subCode is not a success is handled as an error
                                // with no exception attached.
                                dealErrorData(null, hasCacheOrder.contains(requestOrder))
                            }
                        }
                    }
                })
    }

    override fun v2pRefresh() {
        // Refresh always restarts at page 1 and uses the cache path, so a cached list can appear
        // before the network result.
        current = 1
        loadData(true)
    }

    /**
     * The view receives the same list object, typed as BrokerListBean items.
     */
    override fun p2vShowList(refresh: Boolean, dataList: MutableList<Any?>) {
        (requireView as BrokerListContract.View).p2vShowList(refresh, dataList as List<BrokerListBean>)
    }

    override fun p2vFinishLoadingUi() {
        (requireView as BrokerListContract.View).p2vLoadFinish()
    }

    /**
     * End of data and load failures on paging are shown as toasts directly rather than through the
     * view.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }
}
