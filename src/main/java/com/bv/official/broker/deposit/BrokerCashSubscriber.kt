/*
 * Handles the final result of the broker cash query for BrokerDepositPresenter. Errors hide
 * loading, toast the message and show the retry view only when no cached data has been shown.
 * Successful responses parse the body into a BrokerCashBean and show it, while other sub-codes
 * show the retry view and toast the message. The separate loading flags and presenters let the
 * error and success paths hide loading independently.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import java.util.Locale

internal class BrokerCashSubscriber(
    private val autoHideLoading: Boolean,
    private val presenter: ImplBasePresenter<BrokerDepositContract.View>,
    private val autoHideLoadingOnSuccess: Boolean,
    private val successPresenter: ImplBasePresenter<BrokerDepositContract.View>,

    private val depositPresenter: BrokerDepositPresenter,
    private val depositPresenterOwner: BrokerDepositPresenter,
) : BaseSubscriber<Any>() {
    override fun onError(e: RxException) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        presenter.view.p2vShowToast(e.message)
        // hasCache is true once BrokerCashCacheObserver has displayed data, so a failure keeps
        // that content on screen instead of replacing it with the retry view.
        if(!depositPresenter.hasCache){
            depositPresenter.requireView.p2vGetStatusController().showRetryView()
        }
    }

    /**
     * Uses successPresenter and autoHideLoadingOnSuccess to hide loading, so the success path can
     * be configured apart from onError.
     */
    override fun onSuccess(t: Any) {
        if (autoHideLoadingOnSuccess) {
            successPresenter.view.p2vHideLoading()
        }

        if(t is RxResponse<*>){
            t as RxResponse<BrokerCashBean?>
            when {
                // Checked before isSubCodeSuccess, so this sub-code sends the user to login and no
                // data is shown.
                t.subCode == "000014" -> {
                    NavHelper.jumpLoginActivity()
                    //清除已登录数据
                    UserHelper.clearUserInfo()
                }

                t.isSubCodeSuccess -> {
                    var response = t.bodyMessage ?: ""
                    // Same normalisation as the cache observer: null, blank or "null" bodies
                    // become "{}", so Gson returns an empty bean rather than null.
                    response =
                        if (response.isBlank() || response.lowercase(Locale.ROOT) == "null") {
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

                    depositPresenter.hasCache = depositPresenter.hasCache && true
                }

                else -> {
                    // Any other sub-code shows the retry view even when cached data is on screen,
                    // unlike onError, which checks hasCache.
                    depositPresenter.requireView.p2vGetStatusController().showRetryView()
                    ToastUtils.show(t.message)
                }
            }
        }else{
            val response = t as RxResponse<BrokerCashBean?>
            if(response.isSubCodeSuccess){
                var response = response.bodyMessage ?: ""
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
                depositPresenter.hasCache = depositPresenter.hasCache && true
            }else{
                depositPresenter.requireView.p2vGetStatusController().showRetryView()
                ToastUtils.show(t.message)
            }
        }
    }
}
