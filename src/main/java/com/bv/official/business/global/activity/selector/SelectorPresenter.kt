/*
 * Runs the selector screen's data requests and keyword search. The current data type defaults to
 * the broker list. v2pQuerySpreadBroker maps it to one Model query, subscribes through the base
 * presenter's transformer and lifecycle binding, and hands the list or the error to the View.
 * v2pFilterKeyword does no I/O: it filters a list the caller already holds.
 */
package com.bv.official.business.global.activity.selector

import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper.jumpLoginActivity
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.ui.slideview.SlideTipsContentBean
import io.reactivex.rxjava3.core.Observable

/**
 * These values go to p2mQuerySpreadAllBroker as its type argument.
 */
const val BROKERS_TYPE_ALL = 0
const val BROKERS_TYPE_NO_SCAM = 2

class SelectorPresenter : ImplBasePresenter<SelectorContract.View>(), SelectorContract.Presenter {

    private val model: SelectorModel = SelectorModel()

    private var dataType: Int = SelectorDataType.PAGE_SELECTOR_BROKERS

    override fun v2pUpdateDataType(dataType: Int) {
        this.dataType = dataType
    }


    override fun v2pQuerySpreadBroker() {
        // An unrecognised data type gives null, so no request is made and the View gets no
        // callback.
        val observable: Observable<List<SlideTipsContentBean>>? = when (dataType) {
            SelectorDataType.PAGE_SELECTOR_BROKERS -> model.p2mQuerySpreadBroker()
            SelectorDataType.PAGE_SELECTOR_COUNTRY -> model.p2mQueryCountry()
            SelectorDataType.PAGE_SELECTOR_BROKERS_NO_SCAM -> model.p2mQuerySpreadAllBroker(BROKERS_TYPE_NO_SCAM)
            SelectorDataType.PAGE_SELECTOR_BROKERS_ALL -> model.p2mQuerySpreadAllBroker(BROKERS_TYPE_ALL)
            else -> null
        }

        observable?.run {
            compose(bindTransformer())
                .to(bindLifecycle())
                .subscribe(object : BaseSubscriber<List<SlideTipsContentBean>>() {

                    // The loading indicator is hidden before the toast and the error callback. A
                    // null message reaches the View as "".
                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                        view.p2vShowSelectBrokerError(e.message ?: "")
                    }

                    override fun onSuccess(t: List<SlideTipsContentBean>) {
                        view.p2vHideLoading()

                        // Expired session: send the user back to login
                        val result: Any = t
                        if (result is RxResponse<*> && result.subCode == "000014") {
                            jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }

                        view.p2vShowSelectBrokerSuccess(t)
                    }

                })
        }

    }

    override fun v2pFilterKeyword(
        brokerList: List<SlideTipsContentBean>,
        keyword: String
    ): List<SlideTipsContentBean> {
        // A blank keyword gives an empty result, not the whole list.
        return if (brokerList.isEmpty() || keyword.isBlank()) {
            mutableListOf()
        } else {
            val searchResultBrokerList = mutableListOf<SlideTipsContentBean>()
            brokerList.forEach {
                // The match is a case-insensitive substring check. The keyword is trimmed but the
                // title is not, so " FX " matches "Global fx Ltd".
                if (it.slideTitle.lowercase().contains(keyword.lowercase().trim())) {
                    searchResultBrokerList.add(it)
                }
            }
            // A new list is returned, and the input list is left unchanged.
            searchResultBrokerList
        }
    }


}
