/*
 * Hosts two tabs in a view pager for one broker, a question list and a complaint list, each a
 * BrokerRightFragment built from the broker id that initIntentData reads from the launching
 * intent.
 */
package com.bv.official.broker.right

import android.content.Intent
import android.os.Bundle

import com.bv.official.broker.R
import com.bv.official.business.global.activity.recycler.ViewPagerActivity
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_RIGHT_ACTIVITY", type = 0)
class BrokerRightActivity : ViewPagerActivity() {
    private var brokerId = 0L

    override fun onTitle(): String {
        return BLStringUtils.getString(R.string.broker_details_complaint)
    }

    override fun initIntentData(
        intent: Intent,
        bundle: Bundle,
        isNewIntent: Boolean
    ) {
        // A missing extra yields 0; the id is copied into each fragment when initDataExt builds
        // it, so later changes here do not reach them.
        brokerId = intent.getLongExtra("KEY_LONG", 0L)
    }

    override fun initDataExt() {
        addFragment(
            getString(R.string.broker_protection_qa),
            BrokerRightFragment(BrokerRightPresenter.RELATED_RIGHTS_QUESTION, brokerId)
        )
        addFragment(
            getString(R.string.broker_protection_complaint),
            BrokerRightFragment(BrokerRightPresenter.RELATED_RIGHTS_COMPLAIN, brokerId)
        )
        refreshViewPager()
    }

}
