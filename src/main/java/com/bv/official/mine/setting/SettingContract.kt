/*
 * Groups the MVP interfaces for the settings screen; Model, View and Presenter each only extend
 * their base interface.
 */
package com.bv.official.mine.setting

import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface SettingContract {
    interface Model : IBaseModel {

    }

    interface View : IBaseView {

    }

    interface Presenter : IBasePresenter{

    }
}
