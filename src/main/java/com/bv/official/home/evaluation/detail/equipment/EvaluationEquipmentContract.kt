/*
 * Declares the view, presenter and model roles for the evaluation equipment list. The view hands
 * an EvaluateDetailBean to the presenter, which returns a flat row list through
 * p2vGetServerDataSuccess.
 */
package com.bv.official.home.evaluation.detail.equipment

import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface EvaluationEquipmentContract {

    interface View : IBaseView {


        /**
         * 服务器设备数据处理完成
         */
        fun p2vGetServerDataSuccess(data : List<Any>)


    }

    interface Presenter  : IBasePresenter{

        /**
         * view层设置数据给presenter
         */
        fun v2pSetEvaluateDetail(evaluateDetailBean : EvaluateDetailBean)


    }

    interface Model : IBaseModel  {


    }
}
