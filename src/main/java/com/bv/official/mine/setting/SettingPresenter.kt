/*
 * Presenter for the setting screen contract, holding its own private SettingModel instance.
 */
package com.bv.official.mine.setting

import com.bv.official.business.base.mvp.ImplBasePresenter

class SettingPresenter : ImplBasePresenter<SettingContract.View>(), SettingContract.Presenter {
    private val model = SettingModel()
}
