/*
 * Receives the response handed to it through StlCacheManager's transformer in
 * BrokerCashCacheSource, parses its body into a BrokerCashBean and shows it on the deposit view.
 * It also sets hasCache on BrokerDepositPresenter. BrokerCashSubscriber reads that flag on error
 * to decide whether to show the retry view.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.utils.json.BvGsonParse
import io.reactivex.rxjava3.observers.DisposableObserver
import java.util.Locale

internal class BrokerCashCacheObserver(
    private val autoHideLoading: Boolean,
    private val presenter: ImplBasePresenter<BrokerDepositContract.View>,
    private val depositPresenter: BrokerDepositPresenter
) : DisposableObserver<Any>() {
    override fun onComplete() {}

    override fun onError(e: Throwable) {

    }

    override fun onNext(t: Any) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        val response = t as RxResponse<BrokerCashBean?>
        if (response.isSubCodeSuccess) {
            var response = response.bodyMessage ?: ""
            // A null, blank or any-case "null" body becomes "{}", so Gson builds an empty bean
            // instead of returning null; for example "NULL" lowercases to "null" and is replaced
            // by "{}".
            response = if (response.isBlank() || response.lowercase(Locale.ROOT) == "null") {
                "{}"
            } else {
                response
            }
            val oldData = BvGsonParse.GSON.fromJson<BrokerCashBean>(
                response,
                BrokerCashTypeToken().type
            )
            depositPresenter.requireView.p2vShowBrokerCash(oldData)
            depositPresenter.requireView.p2vGetStatusController().showNormalView()
            depositPresenter.hasCache = depositPresenter.hasCache || true

        }
    }
}
