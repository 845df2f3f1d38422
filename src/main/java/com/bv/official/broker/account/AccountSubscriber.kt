/*
 * Handles the result of the broker account request. It hides loading when asked to and parses the
 * response body JSON into a BrokerAccountBean list. It then shows the list, an empty view or a
 * retry view. It reads the hasCache flag of the owning BrokerAccountPresenter, which
 * CachedAccountObserver sets, so that a failed request does not replace cached accounts already
 * shown with a retry view. Loading is hidden through presenter or presenterOnSuccess, while
 * results go to outer.requireView.
 */
package com.bv.official.broker.account

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils

internal class AccountSubscriber(
    private val autoHideLoading: Boolean,
    private val presenter: ImplBasePresenter<BrokerAccountContract.View>,
    private val autoHideLoadingOnSuccess: Boolean,
    private val presenterOnSuccess: ImplBasePresenter<BrokerAccountContract.View>,
    private val outer: BrokerAccountPresenter,
) :
    BaseSubscriber<Any>() {

    override fun onError(e: RxException) {
        if (autoHideLoading) {
            presenter.view.p2vHideLoading()
        }
        presenter.view.p2vShowToast(e.message)
        // hasCache becomes true only after cached data has shown a non-empty list. The toast above
        // appears in either case.
        if (!outer.hasCache) {
            // 没有缓存数据时显示重试, 有数据时保持原样
            outer.requireView.p2vGetStatusController().showRetryView()
        }
    }

    override fun onSuccess(response: Any) {
        if (autoHideLoadingOnSuccess) {
            presenterOnSuccess.view.p2vHideLoading()
        }
        if (response is RxResponse<*>) {
            when {
                // This specific subCode is checked before the success test and ends handling
                // there, so no list or status view is shown.
                response.subCode == "000014" -> {
                    // 跳转登录并清除用户信息
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                }
                response.isSubCodeSuccess -> {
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
                    // Unlike onError, this path does not consult hasCache, so the empty view is
                    // requested even when cached accounts are on screen.
                    if (result.isNotEmpty()) {
                        outer.requireView.p2vShowAccountList(result)
                    } else {
                        outer.requireView.p2vGetStatusController().showEmptyView()
                    }
                }
                else -> {
                    outer.requireView.p2vGetStatusController().showRetryView()
                    ToastUtils.show(response.message)
                }
            }
        } else {
            // This branch has no subCode check like the one above, so its only outcomes are the
            // list, the empty view or retry.
            response as RxResponse<List<BrokerAccountBean>>
            when {
                response.isSubCodeSuccess -> {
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
                    } else {
                        outer.requireView.p2vGetStatusController().showEmptyView()
                    }
                }
                else -> {
                    // On failure, retry is shown without regard to hasCache, and the server
                    // message is toasted.
                    outer.requireView.p2vGetStatusController().showRetryView()
                    ToastUtils.show(response.message)
                }
            }
        }
    }
}
