/*
 * Declares empty View, Presenter and Model roles for the dynamic tabs' MVP setup, adding nothing
 * to the base interfaces.
 */
package com.bv.official.broker.dynamic

import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface BrokerDynamicContract {
    interface View : IBaseView {

    }

    interface Presenter : IBasePresenter {

    }

    interface Model : IBaseModel {
    }
}
