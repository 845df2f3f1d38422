/*
 * Shows the broker screen: a row of sort categories above either a single broker list or, for the
 * satisfaction category, a whitelist/blacklist pager. The presenter loads the categories and
 * country data and calls back through the p2v methods. Category taps from the binder and sort-type
 * bus events both go through switchSortType, which toggles the two panels, the filter icon and the
 * statistics name. The normal list is created in initData, while the two satisfaction lists are
 * built lazily on the first switch to that category.
 */
package com.bv.official.broker.main

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerFragmentMainBinding
import com.bv.official.broker.main.list.BrokerListFragment
import com.bv.official.business.api.bean.broker.BrokerSortTypeBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.config.broker.BrokerSortType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.GuideHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.LazyUtils
import com.bv.official.ui.redblack.RedBlackView
import com.bv.official.ui.utils.ViewPagerUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_MAIN_FRAGMENT", type = 1)
class BrokerFragment : BaseMvpStatisticsFragment<BrokerContract.View, BrokerPresenter>(),
    BrokerContract.View {

    /**
     * The page constants serve both as list kinds passed to BrokerListFragment.newInstance and as
     * values in filter events; inside the red/black pager, PAGE_RED sits at position 0 and
     * PAGE_BLACK at position 1.
     */
    companion object {
        /**
         *  正常列表
         */
        const val PAGE_NORMAL = 0

        /**
         * 白名单
         */
        const val PAGE_RED = 1

        /**
         * 黑名单
         */
        const val PAGE_BLACK = 2
    }

    private lateinit var binding: BrokerFragmentMainBinding

    /**
     * The normal list created in initData; it is null until then, so calls that reach it through
     * ?. do nothing if they arrive earlier.
     */
    private var brokerListFragment: BrokerListFragment? = null

    /**
     * 初始化用户满意投票列表
     */
    private var initSatisfaction: Boolean = false

    /**
     * 分类切换
     */
    private lateinit var typeAdapter: BaseBinderAdapter
    private lateinit var typeBinder: BrokerTypeBinder

    /**
     * 当前选择的分类
     */
    private var currentSortType: Int = -1

    /**
     * Statistics name of the previously shown category; switchSortType reports it before replacing
     * it with the new name.
     */
    private var oldTypeText: String = ""

    override fun createPresenter(): BrokerPresenter = BrokerPresenter()

    override fun createContentView(): View {
        binding = BrokerFragmentMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        addReceiveEventTag("EVENT_HOME_SUPPORT_BROKER_COUNTRY")
        addReceiveEventTag("EVENT_BROKER_CHANGE_SORT_TYPE")
        binding.toolbar.title = getString(R.string.common_nav_brokers)
        binding.toolbar.setIcon(R.drawable.ui_icon_bar_search)
        binding.toolbar.setIcon1(R.drawable.ui_icon_filter)
        // With no item animator, selection changes in the category row redraw without change
        // animations.
        binding.wrvType.itemAnimator = null
    }

    override fun initData() {
        typeBinder = BrokerTypeBinder()
        typeAdapter = BaseBinderAdapter()
        typeAdapter.addItemBinder(BrokerSortTypeBean::class.java, typeBinder)
        binding.wrvType.adapter = typeAdapter

        /**
         * 默认展示类型 0 的列表，后续通过分类切换
         */
        brokerListFragment = BrokerListFragment.newInstance(PAGE_NORMAL)
        LazyUtils.loadRootFragment(this, binding.flPlatform.id, brokerListFragment!!)

        // The first statistics name comes from the binder's default selection, before the
        // presenter has delivered any category.
        val typeText = presenter.v2pGetStatisticsName(typeBinder.selected)
        setStatisticsName(typeText)
        oldTypeText = typeText
    }

    override fun initListener() {
        binding.toolbar.setOnIconClickListener {
            NavHelper.jumpSearchActivity()
        }
        binding.toolbar.setOnIcon1ClickListener {
            // Example: in the satisfaction category, pager position 0 (whitelist) sends PAGE_RED =
            // 1 and position 1 sends PAGE_BLACK = 2; every other category sends PAGE_NORMAL.
            RxBus.getDefault().post(RxEvent().apply {
                    // 6 为满意度分类
                    dataInt = if (currentSortType == BrokerSortType.ORDER_SATISFACTION) {
                        if (binding.vpRedBlack.currentItem == PAGE_NORMAL) {
                            PAGE_RED
                        } else if (binding.vpRedBlack.currentItem == PAGE_RED) {
                            PAGE_BLACK
                        } else {
                            PAGE_NORMAL
                        }
                    } else {
                        PAGE_NORMAL
                    }
            }, "EVENT_BROKER_FILTER_OPEN")
        }

        // Category taps take the same path as bus events; the second lambda argument is ignored.
        typeBinder.onTypeChangeListener = { item, _ ->
            switchSortType(item.type)
        }
    }

    private fun switchSortType(sortType: Int) {
        // Reselecting the current category does nothing, so repeated taps neither reset the pager
        // nor report statistics again; the initial -1 lets the first real type through.
        if (currentSortType == sortType) {
            return
        }
        currentSortType = sortType
        // 6 为满意度分类
        if (currentSortType == BrokerSortType.ORDER_SATISFACTION) {
            // INVISIBLE rather than GONE keeps both panels laid out while one is hidden; this
            // branch leaves the statistics name unchanged.
            binding.clSat.visibility = View.VISIBLE
            binding.clContent.visibility = View.INVISIBLE
            binding.toolbar.setIconOneVisible(false)
            switchSatisfactionType()
        } else {
            binding.clSat.visibility = View.INVISIBLE
            binding.clContent.visibility = View.VISIBLE
            // The filter icon shows for every non-satisfaction type except location.
            binding.toolbar.setIconOneVisible(currentSortType != BrokerSortType.ORDER_LOCATION)
            val typeText = presenter.v2pGetStatisticsName(sortType)
            setStatisticsName(typeText)
            // Order matters here: switching from type A to B reports A's name first and only then
            // stores B's.
            reportStatistics(oldTypeText)
            oldTypeText = typeText
            switchNormalType(sortType)
        }
        // Runs after every actual switch, so the guide can appear as soon as the filter icon
        // becomes visible.
        showGuide()
    }

    private fun showGuide() {
        // The guide anchors to the filter icon, so it is shown only while that icon is visible;
        // post queues the call on the toolbar instead of running it immediately.
        if (binding.toolbar.isIconOneVisible) {
            binding.toolbar.post {
                GuideHelper.showBroker(
                    this,
                    binding.toolbar.getIcon1View,
                    binding.wrvType
                )
            }
        }
    }

    private fun switchNormalType(sortType: Int) {
        // Returns the red/black pager to its first page, the whitelist, so the next visit to
        // satisfaction starts there; the normal list then takes the new sort type.
        binding.vpRedBlack.currentItem = 0
        brokerListFragment?.updateSortType(sortType)
    }

    private fun switchSatisfactionType() {
        // Built only once; later switches reuse the same pager, adapter and callbacks, so
        // listeners are not registered twice.
        if (initSatisfaction) {
            return
        }
        binding.rbvRedBlack.selectTab(RedBlackView.TAB_RED)
        binding.rbvRedBlack.setRedText(getString(R.string.broker_card_whitelist))
        binding.rbvRedBlack.setBlackText(getString(R.string.broker_card_blacklist))
        /**
         * 白名单
         */
        val whiteListFragment = BrokerListFragment.newInstance(PAGE_RED)
        /**
         * 黑名单
         */
        val blackListFragment = BrokerListFragment.newInstance(PAGE_BLACK)
        // The pages belong to this fragment's child fragment manager and lifecycle; insertion
        // order puts the whitelist at position 0 and the blacklist at position 1.
        val baseFragmentAdapter = BaseFragmentAdapter(childFragmentManager, lifecycle)
        baseFragmentAdapter.add(getString(R.string.broker_card_whitelist), whiteListFragment)
        baseFragmentAdapter.add(getString(R.string.broker_card_blacklist), blackListFragment)
        binding.vpRedBlack.adapter = baseFragmentAdapter

        // Tab ids map to pager positions by subtracting one: PAGE_RED (1) selects position 0 and
        // PAGE_BLACK (2) selects position 1.
        binding.rbvRedBlack.onClickTabListener = {
            if (it == PAGE_RED) {
                binding.vpRedBlack.currentItem = PAGE_NORMAL
            }
            if (it == PAGE_BLACK) {
                binding.vpRedBlack.currentItem = PAGE_RED
            }
        }
        binding.vpRedBlack.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Keeps the tab view in step when the user swipes, the reverse of the tab listener
            // above.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.rbvRedBlack.selectTab(RedBlackView.TAB_RED)
                }
                if (position == 1) {
                    binding.rbvRedBlack.selectTab(RedBlackView.TAB_BLACK)
                }
            }
        })
        ViewPagerUtils.adjustScrollSensitivity(binding.vpRedBlack)
        initSatisfaction = true
    }

    /**
     * If the presenter already holds country data, the list receives it at once rather than only
     * through the IP query callback; the guide waits 300 ms.
     */
    override fun onPresenterCreated() {
        /**
         * 1.按 IP 查询支持的券商国家
         */
        presenter.v2pQuerySupportBrokerCountryByIp()

        /**
         * 2.获取券商平台类型
         */
        presenter.v2pLoadSortType()

        /**
         * 3.看看有没有数据，如果有数据就直接传给列表
         */
        presenter.v2pGetSupportBrokerCountry()?.let { bean ->
            brokerListFragment?.initFragmentData(bean)
        }

        /**
         * 延迟显示引导气泡
         */
        BLThreadUtils.runOnUiThreadDelayed({
            showGuide()
        }, 300)
    }

    /**
     * Sets currentSortType directly rather than through switchSortType, so panels and statistics
     * are not toggled here and a later tap on the same type returns early; the filter icon is
     * hidden for location and satisfaction.
     */
    override fun p2vShowSortTypes(platformTypeBeans: List<BrokerSortTypeBean>, initSortType: Int) {
        typeAdapter.setList(platformTypeBeans)
        currentSortType = initSortType
        brokerListFragment?.initSortType(initSortType)
        binding.toolbar.setIconOneVisible(currentSortType != BrokerSortType.ORDER_LOCATION && currentSortType != BrokerSortType.ORDER_SATISFACTION)
        typeBinder.changeSelectSortType(initSortType)
    }

    override fun p2vInsertFirstSortTypes(platformTypeBean: BrokerSortTypeBean) {
        // Prepends the category at index 0, ahead of those set by p2vShowSortTypes.
        typeAdapter.addData(0, platformTypeBean)
    }

    override fun v2pQuerySupportBrokerCountryByIpSuccess(countryBean: CommonCountryBean) {
        // Result of the IP-based query started in onPresenterCreated, forwarded to the normal
        // list.
        brokerListFragment?.setSupportBrokerCountry(countryBean)
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        super.onReceiveRxEvent(rxEvent, rxEventTag)
        if (rxEventTag == "EVENT_HOME_SUPPORT_BROKER_COUNTRY") {
            // The as cast throws ClassCastException when the event payload is not a
            // CommonCountryBean.
            presenter.v2pSetSupportBrokerCountry(rxEvent.dataSerializable as CommonCountryBean)
        } else if (rxEventTag == "EVENT_BROKER_CHANGE_SORT_TYPE") {
            val dataInt = rxEvent.dataInt
            // Before the fragment is loaded, the type is stored in the presenter as the initial
            // sort type; afterwards it switches at once and the binder's highlight moves to match.
            if (!isLoaded()) {
                presenter.v2pSetInitSortType(dataInt)
            } else {
                switchSortType(dataInt)
                typeBinder.changeSelectSortType(dataInt)
            }
        }
    }
}
