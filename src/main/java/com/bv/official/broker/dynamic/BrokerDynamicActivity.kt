/*
 * Shows a titled pager screen with three tabs. Each tab is a new BrokerDynamicFragment labelled by
 * a string resource, and the pager is refreshed once after all three are added.
 */
package com.bv.official.broker.dynamic

import com.bv.official.broker.R
import com.bv.official.business.global.activity.recycler.ViewPagerActivity
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_DYNAMIC_ACTIVITY", type = 0)
class BrokerDynamicActivity : ViewPagerActivity() {
    override fun onTitle(): String {
        return BLStringUtils.getString(R.string.broker_details_update)
    }

    override fun initDataExt() {
        // Tabs appear in call order, and all three use the same fragment class with no arguments.
        addFragment(getString(R.string.broker_update_promotoin), BrokerDynamicFragment())
        addFragment(getString(R.string.broker_update_announcement), BrokerDynamicFragment())
        addFragment(getString(R.string.broker_update_analysis), BrokerDynamicFragment())
        refreshViewPager()
    }

}
