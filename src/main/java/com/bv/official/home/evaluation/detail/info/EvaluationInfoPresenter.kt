/*
 * Keeps the last detail bean it was given and splits it into view callbacks: first the account
 * info on every call, then the order list when one is present.
 */
package com.bv.official.home.evaluation.detail.info

import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.base.mvp.ImplBasePresenter

class EvaluationInfoPresenter : ImplBasePresenter<EvaluationInfoContract.View>(),
    EvaluationInfoContract.Presenter {

    private val model = EvaluationInfoModel()
    private var evaluateDetailBean: EvaluateDetailBean? = null

    override fun v2pSetEvaluateDetail(evaluateDetailBean: EvaluateDetailBean) {
        this.evaluateDetailBean = evaluateDetailBean
        requireView.p2vGetAccountInfoSuccess(evaluateDetailBean.accountInfo)
        // A null orderInfoList skips the order callback entirely, so no order list is pushed for
        // that bean.
        evaluateDetailBean.orderInfoList?.let {
            view.p2vGetOrderListSuccess(it)
        }
    }
}
