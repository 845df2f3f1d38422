/*
 * Shows a pull-to-refresh, paginated list of broker entries behind a toolbar whose right icon
 * opens search. The view binding is inflated in createContentView and then filled by initView,
 * initData and initListener. Refresh, load-more and item taps go to ScamPresenter or NavHelper,
 * and the presenter sends results back through p2vShowList and p2vLoadFinish. initListener reads
 * brokerListBinder, so it depends on initData having run first.
 */
package com.bv.official.broker.scam

import android.view.View
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityScamBinding
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.navigation.NavHelper
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.toolbar.UiToolbar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_SCAM_ACTIVITY", type = 0)
class ScamActivity : BaseMvpActivity<ScamContract.View, ScamPresenter>(), ScamContract.View {


    /**
     * Assigned in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BrokerActivityScamBinding

    /**
     * Created in initData and read again in initListener to attach the item click handler.
     */
    private lateinit var brokerListBinder: ScamListBinder

    override fun createPresenter() = ScamPresenter()

    override fun createContentView(): View {
        binding = BrokerActivityScamBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // The listener ignores which, so a tap on any right-side icon opens search.
        binding.toolbar.setRightIcon(intArrayOf(R.drawable.ui_icon_bar_search), object : UiToolbar.OnBarClickListener {
            override fun onClick(view: View, which: Int) = NavHelper.jumpSearchActivity()
        })
    }

    override fun initData() {
        brokerListBinder = ScamListBinder()
        // Registers the binder for BrokerListBean, so every item of that class is drawn by
        // ScamListBinder.
        binding.bdlContent.adapter.addItemBinder(BrokerListBean::class.java, brokerListBinder, null)
    }

    override fun initListener() {
        binding.bdlContent.binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Sets load-more from the list's canLoadMore flag before asking the presenter for
                // fresh data.
                binding.bdlContent.binding.refreshLayout.setEnableLoadMore(binding.bdlContent.canLoadMore)
                presenter.v2pRefresh()
            }
        })

        binding.bdlContent.binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                presenter.v2pLoadMore()
            }

        })

        brokerListBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                // The cast relies on BrokerListBean being the only class registered with this
                // binder.
                val bean = dataBean as BrokerListBean
                NavHelper.jumpBrokerDetailsActivity(bean.brokerId, bean.brokerName)
            }
        })
    }

    /**
     * Starts the first load as soon as the presenter exists.
     */
    override fun onPresenterCreated() = presenter.loadData(true)


    /**
     * Called by the presenter when a request ends, to end the list's loading state.
     */
    override fun p2vLoadFinish() = binding.bdlContent.finishAll()

    /**
     * When refresh is true the page replaces the list; otherwise it is appended. The content view
     * is then shown in both cases.
     */
    override fun p2vShowList(refresh: Boolean, dataList: List<BrokerListBean>) {
        if (refresh) {
            binding.bdlContent.setList(dataList)
        } else {
            binding.bdlContent.addData(dataList)
        }
        statusController.showNormalView()
    }
}
