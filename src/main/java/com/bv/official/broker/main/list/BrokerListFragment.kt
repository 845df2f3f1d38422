/*
 * Shows one broker list page (normal, red or black, picked by the int argument) in a refreshable,
 * paged RecyclerView. Loading is handed to BrokerListPresenter, which pushes results back through
 * p2vShowList and p2vLoadFinish. Callers can set a sort type and a supported country before the
 * presenter exists, and onPresenterCreated applies them, sets the red/black satisfaction filter,
 * then starts the first load. Filter events on the event bus carry a page number, so only the page
 * they target reacts.
 */
package com.bv.official.broker.main.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.broker.databinding.BrokerFragmentListBinding
import com.bv.official.broker.main.BrokerFragment
import com.bv.official.broker.main.filter.BrokerOptionsFragment
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.business.navigation.NavHelper
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerListFragment :
    BaseMvpStatisticsFragment<BrokerListContract.View, BrokerListPresenter>(),
    BrokerListContract.View {

    companion object {
        @JvmStatic
        fun newInstance(pageType: Int): BrokerListFragment {
            return BrokerListFragment().apply {
                arguments = Bundle().apply {
                    //pageType
                    putInt("KEY_INTEGER", pageType)
                }
            }
        }
    }

    private lateinit var binding: BrokerFragmentListBinding
    private lateinit var brokerListBinder: BrokerListBinder

    /**
     * Stays the normal page until initArgumentsData reads the argument.
     */
    private var currPage = BrokerFragment.PAGE_NORMAL

    //排序方式
    private var initSortType: Int? = null

    //Filter配置项
    private var supportBrokerCountry: CommonCountryBean? = null

    override fun createContentView(): View {
        binding = BrokerFragmentListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): BrokerListPresenter = BrokerListPresenter()

    override fun initArgumentsData(arguments: Bundle) {
        // Reads the key newInstance writes; Bundle.getInt gives 0 when the key is absent.
        currPage = arguments.getInt("KEY_INTEGER")
    }

    override fun initView() {
        binding.ivScrollTop.setOnClickListener { binding.bdlContent.recyclerView.smoothScrollToPosition(0) }
        binding.bdlContent.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = binding.bdlContent.recyclerView.computeVerticalScrollOffset()
                // The scroll-to-top button appears only past 30dp of vertical offset, converted to
                // pixels for the current screen density.
                if (offset > AutoSizeUtils.dp2px(BLAndroidUtils.app(), 30)) {
                    binding.ivScrollTop.visibility = View.VISIBLE
                } else {
                    binding.ivScrollTop.visibility = View.GONE
                }
            }
        })
        // Only the normal page loads further pages; red and black pages stay a single load.
        if (currPage != BrokerFragment.PAGE_NORMAL) binding.bdlContent.canLoadMore = false
        // The loading view stays up until p2vShowList switches to the normal view.
        statusController.showLoadingView()
        //StatisticsTrack
        setStatisticsName(getTypeStatisticsName())
    }

    override fun initData() {
        brokerListBinder = BrokerListBinder()
        binding.bdlContent.run {
            adapter.addItemBinder(BrokerListBean::class.java, brokerListBinder)
        }
        // These tags are the ones handled in onReceiveRxEvent.
        addReceiveEventTag("EVENT_BROKER_FILTER_RESULT")
        addReceiveEventTag("EVENT_BROKER_FILTER_OPEN")
    }

    override fun initListener() {
        binding.bdlContent.run {
            binding.refreshLayout.setOnRefreshListener {
                // Before each pull-to-refresh, load-more is set again from canLoadMore, so red and
                // black pages keep it off.
                binding.refreshLayout.setEnableLoadMore(canLoadMore)
                presenter.v2pRefresh()
            }
            binding.refreshLayout.setOnLoadMoreListener { presenter.v2pLoadMore() }
        }
        // The cast holds because this binder is registered only for BrokerListBean rows.
        brokerListBinder.setOnItemChildClickListener { _, dataBean, _, _ ->
            NavHelper.jumpBrokerDetailsActivity((dataBean as BrokerListBean).brokerId, dataBean.brokerName)
        }
    }

    override fun onPresenterCreated() {
        // Values stored earlier by initFragmentData and initSortType take effect only here, so
        // they must be set before the presenter is created.
        supportBrokerCountry?.let { setSupportBrokerCountry(it) }
        initSortType?.let {
            brokerListBinder.sortType = it
            presenter.v2pUpdateSortType(it)
        }
        // page 1: "Red" list, page 2: "Black" list
        when (currPage) {
            BrokerFragment.PAGE_RED -> presenter.v2pUpdateParamSatisfaction(brokerListBinder, true)
            BrokerFragment.PAGE_BLACK -> presenter.v2pUpdateParamSatisfaction(brokerListBinder, false)
        }
        // The normal page sets no satisfaction filter; the first load runs only after country,
        // sort and filter are in place.
        presenter.loadData(true)
    }

    fun initSortType(initSortType: Int?) {
        this.initSortType = initSortType
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_BROKER_FILTER_RESULT" -> {
                // dataInt names the page the event is for, so other pages ignore it.
                if (rxEvent.dataInt == currPage) {
                    rxEvent.dataSerializable.let {
                        // A payload that is not InquirePlatformWholeParams is dropped without
                        // effect.
                        if (it is InquirePlatformWholeParams) presenter.v2pUpdateAdvancedParam(it)
                    }
                }
            }
            "EVENT_BROKER_FILTER_OPEN" -> {
                if (rxEvent.dataInt == currPage) {
                    // Hands the presenter's current request parameters to the options sheet for
                    // this page.
                    BrokerOptionsFragment.show(this@BrokerListFragment, currPage, presenter.requestParam)
                }
            }
        }
    }

    override fun p2vLoadFinish() {
        binding.bdlContent.finishAll()
    }

    override fun p2vShowList(refresh: Boolean, dataList: List<BrokerListBean>) {
        if (refresh) {
            // A refresh replaces the rows, and a load-more appends the next page.
            binding.bdlContent.setList(dataList)
        } else {
            binding.bdlContent.addData(dataList)
        }
        statusController.showNormalView()
    }

    /**
     * 排序filter改变，更新list
     *
     * @param sortType 排序
     */
    fun updateSortType(sortType: Int) {
        // The call is ignored while the fragment is detached or not yet loaded.
        if (!isDetached && isLoaded()) {
            brokerListBinder.sortType = sortType
            presenter.v2pUpdateSortType(sortType)
            // Old rows are cleared and the loading view is shown before the refresh, so rows in
            // the old order don't linger.
            binding.bdlContent.clear()
            statusController.showLoadingView()
            presenter.v2pRefresh()
        }
    }

    /**
     * 必须在加载brokerList数据之前调用
     *
     * @param countryBean 支持的broker national
     */
    fun initFragmentData(countryBean: CommonCountryBean) {
        this.supportBrokerCountry = countryBean
    }

    /**
     * 设置支持的经纪商国家
     *
     * @param countryBean 支持的broker national
     */
    fun setSupportBrokerCountry(countryBean: CommonCountryBean) {
        presenter.v2pSetSupportBrokerCountry(countryBean)
    }

    /**
     * The normal page gets an empty statistics name.
     */
    private fun getTypeStatisticsName(): String {
        return when (currPage) {
            BrokerFragment.PAGE_RED -> "Red"
            BrokerFragment.PAGE_BLACK -> "Black"
            else -> ""
        }
    }
}
