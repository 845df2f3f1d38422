/*
 * Declares the model, view and presenter roles for the evaluation info screen: the view hands a
 * detail bean to the presenter, which answers through the view's success callbacks.
 */
package com.bv.official.home.evaluation.detail.info

import com.bv.official.business.api.bean.evaluate.EvaluateAccountInfo
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateOrderBean
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface EvaluationInfoContract {
    /**
     * Adds no members beyond IBaseModel.
     */
    interface Model : IBaseModel

    interface View : IBaseView {
        fun p2vGetAccountInfoSuccess(accountInfo: EvaluateAccountInfo)

        fun p2vGetOrderListSuccess(data: List<EvaluateOrderBean>)
    }

    interface Presenter : IBasePresenter {
        fun v2pSetEvaluateDetail(evaluateDetailBean: EvaluateDetailBean)
    }
}
