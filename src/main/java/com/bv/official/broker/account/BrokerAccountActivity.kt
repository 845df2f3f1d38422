/*
 * Shows a broker's accounts as pager tabs, one per account, and is registered with the router
 * under BROKER_ACCOUNT_ACTIVITY. The broker id comes from the intent, and a loading view stays up
 * until the presenter asks for that broker's accounts. The query reads brokerId, so it relies on
 * initIntentData running before onPresenterCreated. The presenter's result arrives in
 * p2vShowAccountList, which builds a BrokerAccountFragment for each account and then shows the
 * normal view.
 */
package com.bv.official.broker.account

import android.content.Intent
import android.os.Bundle
import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.global.activity.recycler.ViewPagerMvpActivity
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_ACCOUNT_ACTIVITY", type = 0)
open class BrokerAccountActivity : ViewPagerMvpActivity<BrokerAccountContract.View, BrokerAccountPresenter>(),
    BrokerAccountContract.View {

    /**
     * Stays 0 when the intent has no KEY_LONG extra, and that 0 is sent to the query as is.
     */
    private var brokerId: Long = 0

    override fun createPresenter(): BrokerAccountPresenter {
        return BrokerAccountPresenter()
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        brokerId = intent.getLongExtra("KEY_LONG", 0)
    }

    override fun onTitle(): String {
        return BLStringUtils.getString(R.string.broker_details_account)
    }

    override fun initDataExt() {
        statusController.showLoadingView()
    }

    override fun onPresenterCreated() {
        presenter.v2pQueryBrokerAccount(brokerId)
    }

    override fun p2vShowAccountList(accountList: List<BrokerAccountBean>) {
        // Removing the old tabs first means a repeated call replaces them instead of appending. An
        // empty list leaves no tabs but still switches to the normal view.
        clear()
        accountList.forEach {
            addFragment(it.name, BrokerAccountFragment.newInstance(it))
        }
        refreshViewPager()
        statusController.showNormalView()
    }


}
