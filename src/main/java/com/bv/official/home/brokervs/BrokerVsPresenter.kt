/*
 * Runs the model's broker query through the base class's transformer and lifecycle binding, then
 * hands the outcome to the view. On both success and error it hides the loading indicator first.
 * Errors show a toast and push an empty list, so the view clears its list and selections.
 */
package com.bv.official.home.brokervs

import com.bv.official.business.api.bean.home.HomeBrokerCompareBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import java.util.ArrayList

class BrokerVsPresenter : ImplBasePresenter<BrokerVsContract.View>(), BrokerVsContract.Presenter {
    private val model = BrokerVsModel()

    override fun v2pQueryRecommendBroker() {
        model.p2mQueryRecommendBroker()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    // The success value is typed Any. An RxResponse with this subCode sends the
                    // user to login, clears user info and skips the list update; any other value
                    // is cast to the bean list.
                    if (t is RxResponse<*>) {
                        // Not logged in: clear the session and open the login page
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                    }
                    view.p2vShowRecommendBroker(t as List<HomeBrokerCompareBean>)
                }

                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    view.p2vShowRecommendBroker(ArrayList())
                }
            })
    }

}
