/*
 * Shows a live spread table for one chosen symbol across brokers. A fixed header row, a fixed
 * broker-name column and a content grid are each fed by their own BaseBinderAdapter. Once the
 * presenter exists, the screen sets the header titles and column widths, asks for the symbol list
 * and subscribes to the live spread stream. The symbol result triggers the overview query, whose
 * rows fill both the name column and the grid, and stream messages then patch matching grid rows
 * in place. Sorting, symbol choice and broker selection all re-run the overview query with the
 * current brokerIds and selectSymbolId.
 */
package com.bv.official.home.spread

import android.content.res.Configuration
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.api.bean.home.SpreadSymbolBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.binder.spread.LiveSpreadContentBinder
import com.bv.official.business.binder.spread.LiveSpreadLeftBinder
import com.bv.official.business.binder.spread.LiveSpreadTopBinder
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.config.home.SpreadSort
import com.bv.official.business.helper.GuideHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.zmq.ZmqSpreadHelper
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityLiveSpreadBinding
import com.bv.official.ui.dialog.BVDialog
import com.bv.official.ui.dialog.picker.CommonPickerListener
import com.bv.official.ui.dialog.picker.CommonPickerPopup
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "HOME_TRADE_LIVE_SPREAD_ACTIVITY", type = 0)
class LiveSpreadActivity :
    BaseMvpActivity<LiveSpreadContract.View, LiveSpreadPresenter>(),
    LiveSpreadContract.View {

    /**
     * Assigned in createContentView; every other member reaches views through it, so it must be
     * set before initView, initListener or any presenter callback runs.
     */
    lateinit var binding: HomeActivityLiveSpreadBinding

    /**
     * The binders and adapters are built in initData, and initListener attaches a listener to
     * topTitleBinder, so initData has to run before initListener.
     */
    private lateinit var topTitleBinder: LiveSpreadTopBinder
    private lateinit var topTitleAdapter: BaseBinderAdapter

    private lateinit var leftTitleBinder: LiveSpreadLeftBinder
    private lateinit var leftTitleAdapter: BaseBinderAdapter

    private lateinit var contentBinder: LiveSpreadContentBinder
    private lateinit var contentAdapter: BaseBinderAdapter

    /**
     * Empty until the broker selector returns a result; it is sent as-is with every overview
     * query.
     */
    private var brokerIds: Array<Long> = arrayOf()

    /**
     * Null until the symbol list arrives, and stays null when that list is empty.
     */
    var selectSymbolId: String? = null
    /**
     * Kept parallel with selectSymbolIdList, so the same index names and identifies one symbol;
     * both are rebuilt together in p2vShowSpreadSymbolSuccess.
     */
    val selectSymbolNameList: MutableList<String> = mutableListOf()
    val selectSymbolIdList: MutableList<String> = mutableListOf()

    /**
     * Current state of the broker-name sort; the click handler on clSortBrokers advances it.
     */
    private var brokerNameSort = SpreadSort.DEFAULT

    override fun createPresenter() = LiveSpreadPresenter()

    override fun createContentView(): View {
        binding = HomeActivityLiveSpreadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Status views are placed below the sort header
        OneShotPreDrawListener.add(binding.clSortBrokers) {
            // For example, a header at window y 200 with height 48 gives a top offset of 248.
            val location = IntArray(2)
            binding.clSortBrokers.getLocationInWindow(location)
            statusController.setTopOffset(location[1] + binding.clSortBrokers.height)
        }
        // Stays up until an overview or error callback replaces it; the symbol callback reloads
        // without showing it again.
        statusController.showLoadingView()
        // With no item animator, the frequent notifyItemChanged calls from live updates redraw
        // rows without change animations.
        binding.rvContent.setItemAnimator(null)
    }

    override fun initData() {
        topTitleBinder = LiveSpreadTopBinder()
        topTitleBinder.avgSpreadOfDayItemIndex = 3
        topTitleAdapter = BaseBinderAdapter()
        // Header items are plain String titles from presenter.getTopTitles.
        topTitleAdapter.addItemBinder(String::class.java, topTitleBinder)
        binding.rvTopHeader.setAdapter(topTitleAdapter)

        leftTitleBinder = LiveSpreadLeftBinder()
        leftTitleAdapter = BaseBinderAdapter()
        // The name column and the grid bind the same Data type and are given the same rows in
        // p2vShowSpreadOverviewSuccess, so row i of one lines up with row i of the other.
        leftTitleAdapter.addItemBinder(SpreadOverviewBean.Data::class.java, leftTitleBinder)
        binding.rvLeftHeader.setAdapter(leftTitleAdapter)

        contentBinder = LiveSpreadContentBinder()
        // The grid omits these two columns.
        contentBinder.hideMaxSpread = true
        contentBinder.hideStopsLevel = true
        contentAdapter = BaseBinderAdapter()
        contentAdapter.addItemBinder(SpreadOverviewBean.Data::class.java, contentBinder)
        binding.rvContent.setAdapter(contentAdapter)
    }

    override fun initListener() {
        // Keep the headers and the content table scrolled in sync
        binding.leftScroll.onScrollChanged = { _, top, _, _ ->
            binding.contentVerScroll.scrollTo(0, top)
        }
        binding.topScroll.onScrollChanged = { left, _, _, _ ->
            binding.contentHorScroll.scrollTo(left, 0)
        }
        binding.contentHorScroll.onScrollChanged = { left, _, _, _ ->
            binding.topScroll.scrollTo(left, 0)
        }
        binding.contentVerScroll.onScrollChanged = { _, top, _, _ ->
            binding.leftScroll.scrollTo(0, top)
        }

        binding.clSortBrokers.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // Clears the average-column sort icons so only the broker sort appears active.
                topTitleBinder.resetSortIcon()
                // Cycles the broker name sort: 1 -> 3 (up) -> 2 (down) -> 1
                brokerNameSort = when (brokerNameSort) {
                    SpreadSort.DEFAULT -> {
                        binding.ivSortBrokers.setImageResource(R.drawable.ui_icon_sort_up)
                        SpreadSort.SORT_UP
                    }

                    SpreadSort.SORT_UP -> {
                        binding.ivSortBrokers.setImageResource(R.drawable.ui_icon_sort_down)
                        SpreadSort.SORT_DOWN
                    }

                    else -> {
                        binding.ivSortBrokers.setImageResource(R.drawable.ui_icon_sort)
                        SpreadSort.DEFAULT
                    }
                }
                // Both sort paths pass their sort value as the third argument; the
                // sortByBrokerName flag set just before tells the presenter which column that
                // value applies to.
                p2vShowLoading()
                presenter.sortByBrokerName = true
                presenter.v2pQuerySpreadOverview(brokerIds, selectSymbolId, brokerNameSort)
            }
        })

        // The header supplies the chosen sort as it; the broker icon is reset to the neutral
        // image.
        topTitleBinder.onAvgHeaderSortListener = {
            binding.ivSortBrokers.setImageResource(R.drawable.ui_icon_sort)
            p2vShowLoading()
            presenter.sortByBrokerName = false
            presenter.v2pQuerySpreadOverview(brokerIds, selectSymbolId, it)
        }

        binding.tvSelectCurr.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val title = BLStringUtils.getString(R.string.home_live_spread_select_symbol)
                BVDialog.showBottomDialog(
                    CommonPickerPopup.Builder(this@LiveSpreadActivity)
                        .setTitle(title)
                        .setPickerData(selectSymbolNameList)
                        .setCurrentItem(selectSymbolIdList.indexOf(selectSymbolId))
                        .setCommonPickerListener(object : CommonPickerListener {
                            override fun onItemSelected(index: Int, data: String) {
                                binding.ivSortBrokers.setImageResource(R.drawable.ui_icon_sort)
                                binding.tvSelectCurr.text = data
                                // The id is found through the name's first position, so duplicate
                                // names map to the first match; if the name is absent, getOrNull
                                // yields null and no reload happens.
                                val position = selectSymbolNameList.indexOf(data)
                                val selectedId = selectSymbolIdList.getOrNull(position)
                                if (selectedId != null) {
                                    selectSymbolId = selectedId
                                    vRefreshData()
                                }
                            }
                        }).create()
                )
            }
        })

        binding.tvSelectBrokers.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The chosen brokers come back through onActivityResult.
            NavHelper.jumpSelectorActivityForResult(this, false, SelectorDataType.PAGE_SELECTOR_BROKERS, true)
        }

        binding.ivScreen.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // Any requested orientation other than landscape, portrait included, switches to
                // landscape; onConfigurationChanged then adjusts the layout.
                requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        })
    }

    override fun onPresenterCreated() {
        // One width is shared by the header titles and the grid cells so that columns line up.
        val titleList = presenter.getTopTitles()
        val perTitleWidth = presenter.getTopTitleMaxWidth(titleList)
        topTitleBinder.perTitleWidth = perTitleWidth
        topTitleAdapter.setList(titleList)

        contentBinder.perTextWidth = perTitleWidth

        // The symbol result leads on to the overview query; stream updates only touch rows already
        // in contentAdapter.
        presenter.v2pQuerySpreadSymbol()
        presenter.v2pSubSpreadZmq()
    }

    /**
     * The symbol callback passes false because the loading view from initView is still showing.
     */
    private fun vRefreshData(showLoading: Boolean = true) {
        if (showLoading) {
            p2vShowLoading()
        }
        presenter.v2pQuerySpreadOverview(brokerIds, selectSymbolId)
    }

    override fun p2vShowSpreadSymbolSuccess(symbolList: List<SpreadSymbolBean>) {
        // The first symbol becomes the selection; an empty list gives a null id and a dash label.
        selectSymbolId = if (symbolList.isEmpty()) null else symbolList.first().id.toString()
        binding.tvSelectCurr.text = if (symbolList.isEmpty()) BLStringUtils.getString(R.string.common_symbol_dash) else symbolList.first().name
        selectSymbolNameList.clear()
        selectSymbolIdList.clear()
        symbolList.forEach {
            selectSymbolNameList.add(it.name)
            selectSymbolIdList.add(it.id.toString())
        }
        // Calls vRefreshData with false, so the overview loads without showing the loading view
        // again.
        vRefreshData(false)
    }

    override fun p2vShowSpreadSymbolError(message: String) {
        statusController.showRetryView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        // Branches on requestedOrientation, as set by ivScreen and the picker handlers, rather
        // than on newConfig.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.toolbar.visibility = View.GONE
            // The status bar height is used as left padding only when a display cutout is
            // reported.
            val leftPaddingPx = if (isCutOut()) BLScreenInfoUtils.getStatusBarHeight(this) else 0
            binding.root.setPadding(
                leftPaddingPx, BLScreenInfoUtils.getStatusBarHeight(this),
                binding.root.paddingRight, binding.root.paddingBottom
            )
            // Landscape splits the screen width evenly with integer division, e.g. a width of 2400
            // with 8 titles gives 300 per column.
            val perTitleWidth = BLScreenInfoUtils.getScreenWidth(this) / presenter.getTopTitles().size
            topTitleBinder.perTitleWidth = perTitleWidth
            contentBinder.perTextWidth = perTitleWidth
            topTitleAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
        } else {
            // Portrait brings back the toolbar, clears the left and top padding and returns to the
            // widest-title width.
            binding.toolbar.visibility = View.VISIBLE
            binding.root.setPadding(0, 0, binding.root.paddingRight, binding.root.paddingBottom)
            val titleList = presenter.getTopTitles()
            val perTitleWidth = presenter.getTopTitleMaxWidth(titleList)
            topTitleBinder.perTitleWidth = perTitleWidth
            contentBinder.perTextWidth = perTitleWidth
            topTitleAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
        }
    }

    override fun p2vShowSpreadOverviewSuccess(spreadOverview: SpreadOverviewBean) {
        // A null dataList is treated as empty and shows the empty view.
        val list = spreadOverview.dataList ?: mutableListOf()
        val tempList = mutableListOf<SpreadOverviewBean.Data>()
        list.forEach {
            // Rows without a broker get a blank name in the left column.
            it.leftTitle = it.broker?.name ?: ""
            tempList.add(it)
        }
        if (tempList.isEmpty()) {
            statusController.showEmptyView()
        } else {
            statusController.showNormalView()
            // Posting to the toolbar defers the guide until the current layout work has finished,
            // so the target views are laid out.
            binding.toolbar.post {
                GuideHelper.showLiveSpread(this, binding.tvSelectBrokers, binding.tvSelectCurr)
            }
            // The same rows feed both adapters, keeping the name column and the grid aligned.
            leftTitleAdapter.setList(tempList)
            contentAdapter.setList(tempList)
        }
    }

    override fun p2vShowSpreadOverviewError(message: String) {
        statusController.showRetryView()
    }

    override fun p2vShowLiveSpread(spreadZmqBean: ZmqSpreadHelper.LiveSpreadZmqBean) {
        val sourceId = spreadZmqBean.accountId
        val sourceData = spreadZmqBean.dataList
        val list = contentAdapter.data
        // filterAccount picks the grid rows that belong to the message's account; each one is
        // updated from the stream data and redrawn at its index, and the name column is left
        // unchanged.
        presenter.filterAccount(list, sourceId).let {
            if (it.isNotEmpty()) {
                for (sourceBean in it) {
                    presenter.v2pRefreshLiveSpreadBean(list, sourceBean, sourceData)
                    contentAdapter.notifyItemChanged(list.indexOf(sourceBean))
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Entries that are not SlideTipsContentBean are skipped when collecting ids.
        val list = NavHelper.obtainSelectorForBrokerActivityResult(requestCode, resultCode, data)
        val tempList = mutableListOf<Long>()
        // A null or empty result empties brokerIds, and the overview reloads either way.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                (it as? SlideTipsContentBean)?.let { bean -> tempList.add(bean.id) }
            }
            brokerIds = tempList.toTypedArray()
        } else {
            brokerIds = arrayOf()
        }
        vRefreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The live spread connection is closed with this screen.
        ZmqSpreadHelper.getInstance().stopZmq()
    }

    /**
     * True only on API 28 and above when the decor view's insets report at least one cutout
     * rectangle; missing insets give false.
     */
    private fun isCutOut(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = window.decorView.rootWindowInsets?.displayCutout
            val rects = displayCutout?.boundingRects
            if (!rects.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

}
