/*
 * Shows a broker's deposit and withdrawal records as two pager tabs. The broker id comes from the
 * intent, and initView shows the loading state. Once the presenter exists, onPresenterCreated asks
 * it to query that broker's cash records. The presenter hands the result to p2vShowBrokerCash,
 * which builds one BrokerDepositFragment per list.
 */
package com.bv.official.broker.deposit

import android.content.Intent
import android.os.Bundle
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDepositBinding
import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.global.activity.recycler.ViewPagerMvpActivity
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * <Broker> 充提记录页面
 */
@SimpleRouterClassRegister(
    key = "BROKER_DEPOSIT_ACTIVITY",
    type = 0
)
class BrokerDepositActivity :
    ViewPagerMvpActivity<BrokerDepositContract.View, BrokerDepositPresenter>(),
    BrokerDepositContract.View {

    // Binding
    private var binding: BrokerActivityDepositBinding? = null
    private var brokerId: Long = 0

    override fun initIntentData(
        intent: Intent,
        bundle: Bundle,
        isNewIntent: Boolean
    ) {
        // Falls back to 0 when the intent carries no "KEY_LONG" extra, and that value is the id
        // that gets queried.
        brokerId = intent.getLongExtra("KEY_LONG", 0)
    }
    override fun onTitle(): String = getString(R.string.broker_details_deposit_withdrawal)

    override fun initView() {
        super.initView()
        statusController.showLoadingView()
    }

    override fun createPresenter(): BrokerDepositPresenter = BrokerDepositPresenter()

    override fun onPresenterCreated() {
        presenter.v2pQueryBrokerCash(brokerId)
    }

    override fun initListener() = Unit

    override fun initDataExt() = Unit

    override fun p2vShowBrokerCash(cashBean: BrokerCashBean) {
        // A null list becomes an empty one, so both tabs are still created.
        val cashInList = cashBean.cashInList ?: emptyList()
        val cashOutList = cashBean.cashOutList ?: emptyList()
        clear()
        // Each list is copied into an ArrayList because newInstance takes that type and stores it
        // as a Serializable argument.
        addFragment(
            getString(R.string.broker_de_with_deposit),
            BrokerDepositFragment.newInstance(ArrayList(cashInList))
        )
        addFragment(
            getString(R.string.broker_de_with_withdrawal),
            BrokerDepositFragment.newInstance(ArrayList(cashOutList))
        )
        refreshViewPager()
    }
}
