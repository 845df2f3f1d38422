/*
 * Shows one broker's service details as tabbed pages, adding a tab only for sections that hold
 * data. The broker id read from the intent is passed to the presenter in onPresenterCreated. The
 * presenter answers through p2vShowBrokerService, which clears old tabs and adds up to four
 * fragments, each given the same bean and a section index from 0 to 3. It then refreshes the pager
 * and replaces the loading view with the normal view.
 */
package com.bv.official.broker.service

import android.content.Intent
import android.os.Bundle
import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.bv.official.business.global.activity.recycler.ViewPagerMvpActivity
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_SERVICE_ACTIVITY", type = 0)
class BrokerServiceActivity : ViewPagerMvpActivity<BrokerServiceContract.View, BrokerServicePresenter>(),
        BrokerServiceContract.View {

    private var brokerId = 0L

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // A missing extra leaves the id at 0, and that 0 is still sent to the presenter.
        brokerId = intent.getLongExtra("KEY_LONG", 0L)
    }

    override fun createPresenter(): BrokerServicePresenter {
        return BrokerServicePresenter()
    }

    override fun onTitle(): String {
        return getString(R.string.broker_details_service)
    }

    override fun initDataExt() {
        statusController.showLoadingView()
    }

    override fun onPresenterCreated() {
        presenter.v2pQueryBrokerService(brokerId)
    }

    override fun initListener() {
    }

    override fun p2vShowBrokerService(serviceBean: BrokerServiceBean) {
        // Clearing first keeps a repeated result from stacking duplicate tabs.
        clear()
        // The profile tab is skipped only when all five profile fields are empty or null.
        if (serviceBean.founded.isEmpty() && serviceBean.address.isEmpty() && serviceBean.timezone == null
                && serviceBean.creditFile.isNullOrEmpty() && serviceBean.brokerType.isNullOrEmpty()) {
            // do nothing
        } else {
            addFragment(getString(R.string.broker_company_profile),
                    BrokerServiceFragment.newInstance(serviceBean, 0))
        }
        val mt4 = serviceBean.mt4
        val mt5 = serviceBean.mt5
        // Example: an empty mt4 with a non-empty mt5 still adds the platform tab.
        if (!mt4.isNullOrEmpty() || !mt5.isNullOrEmpty()) {
            addFragment(getString(R.string.broker_company_platform),
                    BrokerServiceFragment.newInstance(serviceBean, 1))
        }
        val officesContactList = serviceBean.officesContactList
        // Offices and headquarters contacts both feed one contact tab, so either alone is enough.
        if (!officesContactList.isNullOrEmpty() || serviceBean.headquarterContact != null) {
            addFragment(getString(R.string.broker_company_contact),
                    BrokerServiceFragment.newInstance(serviceBean, 2))
        }
        val websiteLang = serviceBean.websiteLang
        val supportLang = serviceBean.supportLang
        val supportWay = serviceBean.supportWay
        if (!websiteLang.isNullOrEmpty() || !supportLang.isNullOrEmpty() || !supportWay.isNullOrEmpty()) {
            addFragment(getString(R.string.broker_company_other), BrokerServiceFragment.newInstance(serviceBean, 3))
        }
        // If no section has data, the pager is refreshed with no tabs and the normal view still
        // shows.
        refreshViewPager()
        statusController.showNormalView()
    }
}
