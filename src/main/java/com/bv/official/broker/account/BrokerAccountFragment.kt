/*
 * Shows one broker account's profile and a grid of live spread rows for its symbols, refreshed
 * from a ZMQ spread stream. The account bean travels through the fragment arguments: newInstance
 * stores it and initArgumentsData reads it back. initData fills the profile rows, creates the
 * three adapters and subscribes to the stream. initFinish then sizes the columns and loads the
 * grid rows, so initData must run before it, because the lateinit binders are created there.
 * Stream pushes only refresh rows that are already in contentAdapter, and initListener keeps the
 * four scroll views in step.
 */
package com.bv.official.broker.account

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bv.official.broker.R
import com.bv.official.broker.account.binder.BrokerAccountContentBinder
import com.bv.official.broker.account.binder.BrokerAccountTopBinder
import com.bv.official.broker.databinding.BrokerFragmentAccountBinding
import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.bean.broker.BrokerAccountCenterSymbol
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.base.BaseFragment
import com.bv.official.business.binder.spread.LiveSpreadLeftBinder
import com.bv.official.business.widget.broker.BrokerTextView
import com.bv.official.business.zmq.ZmqSpreadHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.ui.utils.calTextWidthWithPadding
import com.bv.official.ui.utils.joinToStringOrDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLStringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 经纪商账户
 */
class BrokerAccountFragment : BaseFragment() {
    /**
     * These three binder and adapter pairs drive the header row, the header column and the cell
     * grid. They are lateinit and created in initData, so initFinish and the stream callback must
     * not run before it.
     */
    private lateinit var topTitleBinder: BrokerAccountTopBinder//上边标题
    private lateinit var topTitleAdapter: BaseBinderAdapter
    private lateinit var leftTitleBinder: LiveSpreadLeftBinder//左边标题
    private lateinit var leftTitleAdapter: BaseBinderAdapter
    private lateinit var contentBinder: BrokerAccountContentBinder//中间内容
    private lateinit var contentAdapter: BaseBinderAdapter
    //服务端返回的数据
    private var brokerAccount = BrokerAccountBean()//经纪商账户数据结构
    /**
     * Used only by the stream callback to pick the rows matching a push and to update their values
     * in place.
     */
    private val manage = BrokerAccountManage()//经纪商账户数据管理类
    /**
     * Becomes true once a push has matched at least one row and then stays true, so later pushes
     * that match nothing do not hide the grid; only onError clears it.
     */
    private var hasSpreadData = false
    //viewbinding
    private lateinit var binding: BrokerFragmentAccountBinding
    override fun createContentView(): View {
        binding = BrokerFragmentAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

    }

    /**
     * If the bundle holds no bean under this key, or holds another type, the default empty bean is
     * kept. The key must match the one used in newInstance.
     */
    override fun initArgumentsData(arguments: Bundle) {
        //获取经纪商账户数据
        brokerAccount = arguments.getSerializable("KEY_SERIALIZABLE") as? BrokerAccountBean ?: brokerAccount
    }

    override fun initData() {
        //账户信息
        //MT4/MT5
        binding.layoutProfile.btvPlatform.setMsg(brokerAccount.mixPlatformAccountText)
        //最低入金
        binding.layoutProfile.btvDeposit.setMsg(brokerAccount.minDeposit.joinToStringOrDash())
        //最大杠杆
        binding.layoutProfile.btvLever.setMsg("1:${brokerAccount.maxLeverage}")
        //最低交易量
        binding.layoutProfile.btvVolume.setMsg(brokerAccount.mixMinTradeVolumeText)
        //清仓比例
        binding.layoutProfile.btvStopLev.setMsg("${brokerAccount.stopOutLevel}%")
        //账户币种
        binding.layoutProfile.btvCurrencies.setMsg(brokerAccount.accountUnit.joinToStringOrDash())
        //交易品种
        binding.layoutProfile.btvInstrument.setMsg(brokerAccount.mixVarietyText)
        //佣金模式
        binding.layoutProfile.btvCommission.setMsg(brokerAccount.commission)
        //价差类型
        binding.layoutProfile.btvSpread.setMsg(brokerAccount.spreadTypeText)
        //追加保证金比例
        binding.layoutProfile.btvMargin.setMsg("${brokerAccount.marginCallLevel}%")
        //自动交易
        binding.layoutProfile.btvEa.setErrorOrRight(brokerAccount.ea)
        //避险策略机器人
        binding.layoutProfile.btvHedging.setErrorOrRight(brokerAccount.hedging)
        //超短线交易者
        binding.layoutProfile.btvScalping.setErrorOrRight(brokerAccount.scalping)
        //负余额保护
        binding.layoutProfile.btvNegative.setErrorOrRight(brokerAccount.protection)
        //伊斯兰类型
        binding.layoutProfile.btvIslamic.setErrorOrRight(brokerAccount.islamic)


        // The header binder is registered for String items, so each element of the title list
        // becomes one header cell.
        topTitleBinder = BrokerAccountTopBinder()
        topTitleAdapter = BaseBinderAdapter()
        topTitleAdapter.addItemBinder(String::class.java, topTitleBinder)
        binding.layoutSpread.rvTopHeader.adapter = topTitleAdapter

        leftTitleBinder = LiveSpreadLeftBinder()
        leftTitleAdapter = BaseBinderAdapter()
        // The left column and the content grid both bind SpreadOverviewBean.Data, and both receive
        // the same list in showLiveSpread, so row i lines up in both.
        leftTitleAdapter.addItemBinder(SpreadOverviewBean.Data::class.java, leftTitleBinder)
        binding.layoutSpread.rvLeftHeader.adapter = leftTitleAdapter

        contentBinder = BrokerAccountContentBinder()
        contentAdapter = BaseBinderAdapter()
        contentAdapter.addItemBinder(SpreadOverviewBean.Data::class.java, contentBinder)
        binding.layoutSpread.rvContent.adapter = contentAdapter
        // The subscription is bound to this fragment's lifecycle, and results arrive through
        // RxUtils.schedulerTransformer before they touch the views.
        ZmqSpreadHelper.getInstance().createZmq()
            .compose(RxUtils.schedulerTransformer())
            .to(RxUtils.bindLifecycle(this))
            .subscribe(object : BaseSubscriber<ZmqSpreadHelper.LiveSpreadZmqBean>() {
                override fun onSuccess(t: ZmqSpreadHelper.LiveSpreadZmqBean) {
                    val accountId = t.accountId
                    val dataList = t.dataList
                    val data = contentAdapter.data
                    // Pushes are ignored until showLiveSpread has filled the grid; with an empty
                    // grid there are no rows to refresh.
                    if (data.isNotEmpty()) {
                        val list = manage.filterAccount(data, accountId)
                        // A push that matches no row hides the grid only while no earlier push has
                        // matched. For example, a push for a match, then one with no match, leaves
                        // the grid visible.
                        if (list.isEmpty()) {
                            if (!hasSpreadData) {
                                binding.layoutSpread.root.isVisible = false
                            }
                        } else {
                            binding.layoutSpread.root.isVisible = true
                            hasSpreadData = true
                            list.forEach {
                                // Each matching row is updated from the pushed dataList, then only
                                // that row is redrawn, found by its position in the adapter data.
                                manage.refreshLiveSpreadBean(data, it, dataList)
                                contentAdapter.notifyItemChanged(data.indexOf(it))
                            }
                        }
                    }
                }

                // A stream error hides the grid and resets the flag, so the next push that matches
                // nothing will hide it again.
                override fun onError(e: RxException) {
                    binding.layoutSpread.root.isVisible = false
                    hasSpreadData = false
                }
            })
    }

    /**
     * Scrolling is mirrored both ways. The left column and the content share the vertical offset,
     * the top header and the content share the horizontal offset, and each listener forwards only
     * its own axis.
     */
    override fun initListener() {
        //左边的滚动，带动中间滚动
        binding.layoutSpread.leftScroll.onScrollChanged = { _, scrollY, _, _ ->
            binding.layoutSpread.contentVerScroll.scrollTo(0, scrollY)
        }
        //上边的滚动，带动中间的滚动
        binding.layoutSpread.topScroll.onScrollChanged = { topX, _, _, _ ->
            binding.layoutSpread.contentHorScroll.scrollTo(topX, 0)
        }
        //中间的滚动，带动上边的滚动
        binding.layoutSpread.contentHorScroll.onScrollChanged = { contentX, _, _, _ ->
            binding.layoutSpread.topScroll.scrollTo(contentX, 0)
        }
        //中间的滚动，带动左边的滚动
        binding.layoutSpread.contentVerScroll.onScrollChanged = { _, contentY, _, _ ->
            binding.layoutSpread.leftScroll.scrollTo(0, contentY)
        }
    }

    override fun initFinish() {
        val topList = arrayListOf(
                BLStringUtils.getString(R.string.broker_account_spread_tab_ask),//卖出价
                BLStringUtils.getString(R.string.broker_account_spread_tab_spread),//买卖差价
                BLStringUtils.getString(R.string.broker_account_spread_tab_avg_daily_aspread),//每日平均差价
                BLStringUtils.getString(R.string.broker_account_spread_tab_max_spread),//最高差价
                BLStringUtils.getString(R.string.broker_account_spread_tab_swap_long),//隔夜利息/天（多）
                BLStringUtils.getString(R.string.broker_account_spread_tab_swap_short),//隔夜利息/天（空）
                BLStringUtils.getString(R.string.broker_account_spread_tab_limit),//最小止损距离
        )
        // One width is computed from all the header titles with text size 16f and 12dp padding.
        // Both the header and the content binders use it, so every column has the same width.
        val perTextWidth = topList.calTextWidthWithPadding(16f, AutoSizeUtils.dp2px(BLAndroidUtils.app(), 12))
        topTitleBinder.perTitleWidth = perTextWidth//为了内容也一致
        // These binder settings are made before any setList call, so they are already in place
        // when the first rows bind.
        topTitleBinder.avgSpreadOfDayItemIndex = -1
        topTitleAdapter.setList(topList)
        contentBinder.perTextWidth = perTextWidth
        contentBinder.hideBuyItem = true
        //显示外层的Layout
        val list = brokerAccount.centerSymbolList ?: listOf()
        showLiveSpread(list)
        // The normal view is shown whether or not there are spread rows; only the grid and its tip
        // depend on the list.
        statusController.showNormalView()
    }

    /**
     * 显示价差
     */
    private fun showLiveSpread(liveSpreadList: List<BrokerAccountCenterSymbol>) {
        binding.layoutSpread.root.isVisible = liveSpreadList.isNotEmpty()
        binding.tvSpreadTip.isVisible = liveSpreadList.isNotEmpty()
        binding.layoutSpread.root.isVisible = liveSpreadList.isNotEmpty()
        // With no symbols the adapters are left empty, so every later stream push is skipped at
        // the isNotEmpty check.
        if (liveSpreadList.isEmpty()) return
        val spreadList = arrayListOf<SpreadOverviewBean.Data>()
        liveSpreadList.forEach {
            // Each symbol becomes one grid row tagged with the account's subscribeId. Passing 0
            // and an empty string is the only way rows are built here.
            val data = it.toSpreadOverviewBeanData(brokerAccount.subscribeId, 0, "")
            spreadList.add(data)
        }
        leftTitleAdapter.setList(spreadList)
        contentAdapter.setList(spreadList)
        //设置控件的高度
        binding.layoutSpread.clRoot.updateLayoutParams {
            // The grid height grows by 57dp per row on top of a fixed 130dp, each converted to
            // pixels separately. For example, 3 symbols give 171dp plus 130dp.
            height = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 57) * liveSpreadList.size + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 130)
        }
    }

    /**
     * 设置对与不对
     */
    private fun BrokerTextView.setErrorOrRight(right: Boolean) {
        // true shows the right status icon and false shows the error icon; the text of the row is
        // left unchanged.
        this.setMsgIcon(if (right) R.drawable.ui_icon_status_right else R.drawable.ui_icon_status_error)
    }

    companion object {
        @JvmStatic
        fun newInstance(accountBean: BrokerAccountBean) = BrokerAccountFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("KEY_SERIALIZABLE", accountBean)
            arguments = bundle
        }
    }
}
