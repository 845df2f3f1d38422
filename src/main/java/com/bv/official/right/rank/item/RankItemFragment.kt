/*
 * Shows one ranking list of RightRankItem rows in a recycler, with a whitelist flag chosen in
 * newInstance and read back from the arguments. The host pushes data through showRankList, which
 * stores the list and the clickable flag and renders them at once only when the fragment is
 * loaded; otherwise initData renders the stored values later. RankItemBinder draws each row, and
 * its callbacks either open broker details or pass repeated like or hate taps to
 * RightRankActivity.
 */
package com.bv.official.right.rank.item

import android.os.Bundle
import android.view.View

import com.bv.official.business.api.bean.right.BrokerState
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.base.analysis.BaseStatisticsFragment
import com.bv.official.business.constant.AnalysisConstant
import com.bv.official.business.navigation.NavHelper
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityRankContentBinding
import com.bv.official.right.rank.RightRankActivity
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLAndroidUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class RankItemFragment : BaseStatisticsFragment() {

    private lateinit var binding: RightActivityRankContentBinding

    /**
     * Starts empty, so rendering before any showRankList call shows the empty view.
     */
    private var rankList: List<RightRankItem> = arrayListOf()
    private var clickAble: Boolean = true

    private var isWhiteList: Boolean = true

    //region ## 基类钩子

    override fun createContentView(): View {
        binding = RightActivityRankContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initArgumentsData(arguments: Bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a fragment built without
        // newInstance becomes a non-whitelist list despite the field's true default.
        isWhiteList = arguments.getBoolean(KEY_BOOLEAN)
    }

    override fun initView() {
        binding.rvContent.setCanRefresh(false)
        binding.rvContent.setCanLoadMore(false)
        binding.flvLike.isWhiteList = isWhiteList

        statusController.showLoadingView()

        setStatisticsName(AnalysisConstant.getRankType(isWhiteList))
    }

    override fun initData() {
        // The binder must be assigned before vShowRankList runs below, since that method writes
        // isRankOpening on this lateinit field.
        rankItemBinder = RankItemBinder()
        rankItemBinder.isWhiteRank = isWhiteList
        rankItemBinder.likeView = binding.flvLike
        binding.rvContent.adapter.addItemBinder(RightRankItem::class.java, rankItemBinder)
        binding.rvContent.setCanOverScrollDrag(false)
        binding.rvContent.setTopPadding(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 12))
        vShowRankList()
    }

    private lateinit var rankItemBinder: RankItemBinder
    /**
     * Uses rankItemBinder, so it throws UninitializedPropertyAccessException if called before
     * initData.
     */
    override fun initListener() {
        rankItemBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                // A row bean of any other type throws ClassCastException here.
                dataBean as RightRankItem
                // Only brokers in the ON_THE_SHELF state open the details page; any other state
                // just shows a notice.
                if (dataBean.state == BrokerState.ON_THE_SHELF) {
                    NavHelper.jumpBrokerDetailsActivity(dataBean.brokerId, dataBean.brokerName)
                } else {
                    ToastUtils.show(R.string.broker_off_notice)
                }
            }
        })
        rankItemBinder.onContinueClickListener = (object : RankItemBinder.OnContinueClickListener {
            // A null bean is ignored, and the tap is forwarded only when the host is a
            // RightRankActivity.
            override fun onTimes(times: Int, bean: RightRankItem?, position: Int, isLike: Boolean) {
                bean?.let {
                    if (activity is RightRankActivity) {
                        (activity as RightRankActivity).vLikeHateAction(it, times, isLike)
                    }
                }
            }
        })
    }

    fun showRankList(rankList: List<RightRankItem>, clickAble: Boolean) {
        this.rankList = rankList
        this.clickAble = clickAble
        tryRefreshData()
    }

    //endregion

    private fun tryRefreshData() {
        // While detached or not yet loaded, only the fields change; initData later renders them
        // through vShowRankList.
        if (isDetached || !isLoaded()) return

        vShowRankList()
    }

    private fun vShowRankList() {
        binding.rvContent.setList(rankList)
        rankItemBinder.isRankOpening = clickAble
        // An empty list replaces the loading or normal view with the empty view.
        if (rankList.isEmpty()) {
            statusController.showEmptyView()
        } else {
            statusController.showNormalView()
        }
    }

    companion object {
        private const val KEY_BOOLEAN = "KEY_BOOLEAN"

        @JvmStatic
        fun newInstance(isWhiteList: Boolean): RankItemFragment {
            val fragment = RankItemFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_BOOLEAN, isWhiteList)
            fragment.arguments = bundle
            return fragment
        }

    }

}
