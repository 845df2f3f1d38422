/*
 * Consumes cached account responses. A successful response with a non-empty list is shown at once
 * and marks the presenter as having cache. onError and onComplete do nothing, so a cache failure
 * never changes the UI.
 */
package com.bv.official.broker.account

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.utils.json.BvGsonParse
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * ### 接收缓存中的账户数据, 非空时展示
 */
internal class CachedAccountObserver(
    private val autoHideLoading: Boolean,
    private val presenter: ImplBasePresenter<BrokerAccountContract.View>,
    private val outer: BrokerAccountPresenter,
) : DisposableObserver<Any>() {
    override fun onNext(t: Any) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        val response = t as RxResponse<*>
        // Unsuccessful cached responses are dropped without any view change.
        if (response.isSubCodeSuccess) {
            var accountListStr = response.bodyMessage.orEmpty()
            accountListStr =
                if (accountListStr.isNotBlank() && accountListStr.lowercase() != "null") {
                    accountListStr
                } else {
                    "[]"
                }
            val result = BvGsonParse.GSON.fromJson<List<BrokerAccountBean>>(
                accountListStr,
                BrokerAccountListTypeToken().type
            )
            if (result.isNotEmpty()) {
                outer.requireView.p2vShowAccountList(result)
                // Set only after a non-empty list is shown, so AccountSubscriber.onError shows
                // retry only when nothing cached is on screen.
                outer.hasCache = true
            }
        }
    }

    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
    }
}
