/*
 * Submits a join application. It shows loading, calls the mine API and, on each response, reports
 * success when isSubCodeSuccess holds or otherwise toasts the response message.
 */
package com.bv.official.mine.join

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.mine.ApplyForRegisterParam
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.base.mvp.subscribesWithPresenter

class JoinPresenter : ImplBasePresenter<JoinContract.View>(), JoinContract.Presenter {

    override fun v2pApplyForRegister(param: ApplyForRegisterParam) {
        requireView.p2vShowLoading()
        ApiManager.mineApi.applyForRegister(param).subscribesWithPresenter(this) {
            // Only the sub-code decides the outcome, so a reply with a failing sub-code reaches
            // the user as a toast of its message.
            if (it.isSubCodeSuccess) requireView.p2vRegisterSuccess() else requireView.p2vShowToast(it.message)
        }
    }
}
