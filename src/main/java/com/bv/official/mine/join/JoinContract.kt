/*
 * Pairs the join-application view and presenter. The presenter takes an ApplyForRegisterParam, and
 * the view's own added callback is p2vRegisterSuccess.
 */
package com.bv.official.mine.join

import com.bv.official.business.api.param.mine.ApplyForRegisterParam
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

/**
 * 申请入驻
 */
interface JoinContract {

    interface View : IBaseView {
        fun p2vRegisterSuccess()
    }

    interface Presenter : IBasePresenter {
        fun v2pApplyForRegister(param: ApplyForRegisterParam)
    }
}
