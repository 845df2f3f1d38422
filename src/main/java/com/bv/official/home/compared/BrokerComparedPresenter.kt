/*
 * Runs the screen's two requests through BrokerComparedModel and reports each outcome to the view.
 * Every result first hides the loading indicator. On success, an RxResponse whose subCode is
 * "000014" sends the user to login and clears stored user info. Any other result is cast to the
 * expected list and passed on. Comparison data is turned from network beans into view beans before
 * delivery. On errors the message is shown as a toast, and a failed comparison also calls
 * p2vCompareInfoFail.
 */
package com.bv.official.home.compared

import com.bv.official.business.api.bean.broker.BrokerCompareParam
import com.bv.official.business.api.bean.broker.BrokerRecommendedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedNetBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber

class BrokerComparedPresenter : ImplBasePresenter<BrokerComparedContract.View>(), BrokerComparedContract.Presenter {

    /**
     * One model instance per presenter, created here.
     */
    private val model = BrokerComparedModel()

    override fun v2pGetRecommendedBroker() {
        // bindTransformer is composed before to(bindLifecycle()), because to turns the Observable
        // into the object that subscribe is called on.
        model.p2mGetRecommendedBroker()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object :
                BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(result: Any) {
                    view.p2vHideLoading()
                    // In this case no list reaches the view; navigation to login happens before
                    // user info is cleared.
                    if (result is RxResponse<*> && result.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        view.p2vShowRecommendedBrokerList(result as List<BrokerRecommendedBean>)
                    }
                }
            })
    }

    override fun v2pCompareInfo(param: BrokerCompareParam) {
        model.p2mCompareInfo(param)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    // Lets the view react to the failure after the toast.
                    view.p2vCompareInfoFail()
                }

                override fun onSuccess(result: Any) {
                    view.p2vHideLoading()
                    if (result is RxResponse<*> && result.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        val list = result as List<BrokerVsComparedNetBean>

                        val resultBrokerList = ArrayList<BrokerVsComparedBean>()

                        // Each network bean fills one new BrokerVsComparedBean through its six
                        // load methods, so the output keeps the input's order and length; e.g. 3
                        // beans become 3 view beans, and an empty list becomes an empty list.
                        list.forEach {
                            BrokerVsComparedBean().apply {
                                it.loadOverallList(this)
                                it.loadRegulationList(this)
                                it.loadAccountCostList(this)
                                it.loadDepositWithdrawalList(this)
                                it.loadCompanyServiceList(this)
                                it.loadReviewsList(this)
                                resultBrokerList.add(this)
                            }
                        }

                        // Delivered once, after all conversions finish.
                        view.p2vCompareInfo(resultBrokerList)
                    }
                }
            })
    }
}
