/*
 * Shows a screen of recommended brokers to compare, with this activity as the view of an MVP
 * triad. The base class gets its presenter from createPresenter and its layout from
 * createContentView. initData attaches a binder adapter to the recommendation list. When the
 * presenter exists, the activity asks it to query brokers, and the presenter answers through
 * p2vShowRecommendBroker. That callback reads the lateinit adapter and binder, so initData must
 * have run before it, or Kotlin throws on the uninitialised property.
 */
package com.bv.official.home.brokervs

import android.view.View
import com.bv.official.business.api.bean.home.HomeBrokerCompareBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.home.brokervs.binder.BrokerRecommendBinder
import com.bv.official.home.databinding.HomeActivityBrokerVsBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "HOME_BROKER_VS_ACTIVITY", type = 0)
class BrokerVsActivity : BaseMvpActivity<BrokerVsContract.View, BrokerVsPresenter>(), BrokerVsContract.View {

    private lateinit var binding: HomeActivityBrokerVsBinding

    private lateinit var recommendAdapter: BaseBinderAdapter

    private lateinit var recommendBinder: BrokerRecommendBinder

    override fun createPresenter(): BrokerVsPresenter {
        return BrokerVsPresenter()
    }

    override fun createContentView(): View {
        binding = HomeActivityBrokerVsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        recommendAdapter = BaseBinderAdapter()
        recommendBinder = BrokerRecommendBinder()
        recommendAdapter.addItemBinder(HomeBrokerCompareBean::class.java, recommendBinder, null)
        binding.layoutRecommend.rvRecommend.adapter = recommendAdapter
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onPresenterCreated() {
        // Starts the broker query as soon as the presenter exists; the result comes back later
        // through p2vShowRecommendBroker.
        presenter.v2pQueryRecommendBroker()
    }

    override fun p2vShowRecommendBroker(recommendBrokers: List<HomeBrokerCompareBean>) {
        // Selections held by the binder are cleared before the list is swapped, so marks made on
        // the previous list do not carry over to the new items.
        recommendBinder.clearSelectItems()
        recommendAdapter.setList(recommendBrokers)
    }

}
