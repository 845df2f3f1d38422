/*
 * Builds the trader evaluation home screen, with a header, a horizontal best-traders list, a
 * three-column ranking-category grid and a paged overall ranking list, and passes every user
 * action to EvaluationHomePresenter through v2p* calls. The presenter answers through the p2v*
 * callbacks, which swap adapter lists, update state views or open dialogs. createContentView must
 * run before initView, initListener or any callback, because they all read the lateinit binding.
 * initData starts loading by asking for areas and periods, and a scroll listener switches the
 * toolbar between transparent and solid as the content scrolls.
 */
package com.bv.official.home.evaluation.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.BVGuideHelper
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeActivityEvaluationHomeBinding
import com.bv.official.home.evaluation.common.dialog.EvaluationFilterDialog
import com.bv.official.home.evaluation.common.dialog.EvaluationPopup
import com.bv.official.home.evaluation.home.bean.BestTraderBean
import com.bv.official.home.evaluation.home.bean.RankingCategoriesBean
import com.bv.official.home.evaluation.home.binder.BestTradersBinder
import com.bv.official.home.evaluation.home.binder.RankingBinder
import com.bv.official.home.evaluation.home.binder.RankingCategoriesBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.toolbar.UiToolbar
import com.chad.library.adapter.base.BaseBinderAdapter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 交易员评价
 */
@SimpleRouterClassRegister(key = "EVALUATION_HOME_ACTIVITY", type = 0)
class EvaluationHomeActivity : BaseMvpActivity<EvaluationHomeContract.View, EvaluationHomePresenter>(),
    EvaluationHomeContract.View {
    /**
     * Set only in createContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeActivityEvaluationHomeBinding
    /**
     * Created with the activity and attached to its RecyclerView in initRecyclerView;
     * p2vGetBestTraderList later replaces its whole list.
     */
    private val bestTradersAdapter = BaseBinderAdapter()
    private val rankingCategoriesAdapter = BaseBinderAdapter()

    override fun createPresenter(): EvaluationHomePresenter = EvaluationHomePresenter()

    override fun createContentView(): View {
        binding = HomeActivityEvaluationHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Pushes the header image, the area label and the best-traders title down by the status bar
     * height, so their content starts below the status bar.
     */
    override fun initView() {
        //状态栏高度
        val statusBarHeight = BLScreenInfoUtils.getStatusBarHeight(this)

        //头部背景
        binding.ivHead.apply {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        //评价区域
        binding.tvArea.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Adds to the margin set in the layout rather than replacing it, so this must run once
            // per view or the offset stacks.
            layoutParams.topMargin += statusBarHeight
            setLayoutParams(layoutParams)
        }

        //最佳交易员标题
        binding.tvBaseTraders.apply {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        //toolbar
        binding.toolbar.apply {
            setTitleColor(BLResUtils.getColor(R.color.ui_text_c5))
            // The icon at right-view index 0 also anchors the popup in showPop and is re-tinted by
            // the scroll listener below.
            setRightIcon(intArrayOf(R.drawable.ui_icon_broker_more), object : UiToolbar.OnBarClickListener {
                override fun onClick(view: View, which: Int) {
                    showPop(context)
                }
            })
        }

        //深主题
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        initRecyclerView()

        initRankingCategoriesRecyclerView()

        initRankingRecyclerView()

        //根据滚动位置切换toolbar颜色
        binding.svContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > (binding.tvBaseTraders.top + binding.tvBaseTraders.paddingTop - binding.toolbar.bottom)) {
                // Solid state: c5 background with c1 title and icon, the reverse of the
                // transparent state's c5 title and icon.
                binding.toolbar.setBackgroundColor(getColor(R.color.system_main_c5))
                binding.toolbar.setTitleColor(getColor(R.color.system_main_c1))
                binding.toolbar.getRightView(0).apply {
                    (this as ImageView).imageTintList = ColorStateList.valueOf(getColor(R.color.system_main_c1))
                }
            } else {
                binding.toolbar.setBackgroundColor(getColor(R.color.ui_transparent))
                binding.toolbar.setTitleColor(getColor(R.color.system_main_c5))
                binding.toolbar.getRightView(0).apply {
                    (this as ImageView).imageTintList = ColorStateList.valueOf(getColor(R.color.system_main_c5))
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvBestTraders.apply {
            // Single horizontal row that scrolls sideways.
            layoutManager = LinearLayoutManager(this@EvaluationHomeActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            addItemDecoration(CircleRecyclerviewIndicatorDecoration(3))
            bestTradersAdapter.apply {
                addItemBinder(BestTraderBean::class.java, BestTradersBinder().apply {
                    setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
                        override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                            // This binder is registered only for BestTraderBean, so the cast
                            // matches the items it binds; a click opens the detail screen for that
                            // trader's account.
                            dataBean as BestTraderBean
                            presenter.v2pOpenEvaluationDetailActivity(dataBean.accountId)
                        }
                    })
                })
                apply { adapter = bestTradersAdapter }
            }
        }
    }

    private fun initRankingCategoriesRecyclerView() {
        binding.rvCategories.apply {
            // Categories are laid out three per row.
            layoutManager = GridLayoutManager(this@EvaluationHomeActivity, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            rankingCategoriesAdapter.apply {
                addItemBinder(RankingCategoriesBean::class.java, RankingCategoriesBinder().apply {
                    setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
                        override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                            dataBean as RankingCategoriesBean
                            // Opens the ranking screen for the clicked category's categories
                            // value.
                            presenter.v2pOpenEvaluationRankingActivity(dataBean.categories)
                        }
                    })
                })
                apply { adapter = rankingCategoriesAdapter }
            }
        }
    }

    private fun initRankingRecyclerView() {
        // One binder instance is shared by every overall ranking row; a click opens the detail
        // screen for that row's account.
        val  rankingBinder = RankingBinder().apply {
            setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
                override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                    dataBean as EvaluateRankingBean
                    presenter.v2pOpenEvaluationDetailActivity(dataBean.accountId)
                }
            })
        }

        binding.bdlOverallRanking.also {
            // Pull-to-refresh is disabled, and the refresh listener below only ends the refresh at
            // once, so new data arrives only through load-more or retry.
            it.setCanRefresh(false)
            it.adapter.addItemBinder(EvaluateRankingBean::class.java, rankingBinder)
            it.binding.apply {
                refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(layout: RefreshLayout) {
                        layout.finishRefresh()
                    }
                })
                refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(it: RefreshLayout) {
                        // Requests the next page, which comes back through
                        // p2vGetOverallRankingListSuccess with refresh false and is appended.
                        presenter.v2pGetNextOverallRankingList()
                    }
                })
            }
            // Shows the loading view first, then asks again for the first page of the overall
            // ranking.
            it.setOnRetryListener() {
                binding.bdlOverallRanking.showLoadingView()
                presenter.v2pGetOverallRankingList()
            }
        }
    }

    private fun showPop(context: Context) {
        // The popup is anchored under the toolbar's right icon; its action shares the page only
        // when the presenter returns a non-null URL.
        EvaluationPopup.showPop(context, binding.toolbar.getRightView(0)) {
            presenter.v2pGetShareUrl()?.let { ShareHelper.shareWeb(it) }
        }
    }

    override fun initData() {
        // Same request that p2vClickStatusView repeats after the status view is tapped.
        presenter.v2pGetEvaluateAreaAndPeriods()
    }

    override fun initListener() {
        binding.tvArea.apply {
            // Taps within 400 ms of the last one are filtered by SimpleFastClickListener; a long
            // press opens the same dialog.
            setOnClickListener(object : SimpleFastClickListener(400L) {
                override fun onMultiClick(v: View) {
                    presenter.v2pShowAreaBottomDialog()
                }
            })
            setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    presenter.v2pShowAreaBottomDialog()
                    // Returning true consumes the long press.
                    return true
                }
            })
        }
    }

    override fun p2vClickStatusView() {
        // Shows the loading state before requesting again, so the user sees progress in place of
        // the error or empty view.
        statusController.showLoadingView()
        presenter.v2pGetEvaluateAreaAndPeriods()
    }

    override fun p2vGetBestTraderList(data: List<BestTraderBean>) {
        // Replaces the whole list; an empty list clears the row.
        bestTradersAdapter.setList(data)
    }

    override fun p2vGetRankingCategoriesSuccess(data: MutableList<RankingCategoriesBean>) {
        // Shows the content before filling it, reversing any earlier empty state from
        // p2vGetRankingCategoriesEmpty.
        binding.stateViewCategories.showContent()
        rankingCategoriesAdapter.setList(data)
    }

    override fun p2vGetRankingCategoriesEmpty() {
        binding.stateViewCategories.showEmpty()
    }

    /**
     * refresh true replaces the rows, and an empty first page then shows the empty or tip view;
     * refresh false appends the page, so 20 rows plus a 20-row page gives 40.
     */
    override fun p2vGetOverallRankingListSuccess(refresh: Boolean, data: List<EvaluateRankingBean>) {
        binding.bdlOverallRanking.showContentView()

        if (refresh) {
            binding.bdlOverallRanking.setList(data as List<Any>)
            if (data.isEmpty()){
                binding.bdlOverallRanking.showEmptyOrTipView()
            }
        } else {
            binding.bdlOverallRanking.addData(data)
        }
    }

    /**
     * message may be null; it is passed on to the error view unchanged.
     */
    override fun p2vGetOverallRankingListFail(message: String?) {
        binding.bdlOverallRanking.showErrorView(message)
    }

    override fun p2vChangeSelectArea(evaluateAreaBean: EvaluateAreaBean) {
        binding.tvArea.apply {
            text = evaluateAreaBean.areaStr
        }
    }

    override fun p2vChangeFilter(filterBean: EvaluationFilterBean) {
        binding.tvArea.apply {
            // Shows "period,area" in one label; a null period or area is formatted by %s as the
            // text "null".
            text = String.format("%s,%s", filterBean.evaluatePeriod?.getDateFormat(), filterBean.evaluateArea?.areaStr)
        }
    }

    override fun p2vShowAreaBottomDialog(selectAreaIndex: Int, selectPeriodIndex: Int,
                                         evaluateAreaList: List<EvaluateAreaBean>?,
                                         evaluatePeriodList: List<EvaluatePeriodBean>?,
                                         onConfirmFilterListener: (Int, Int) -> Unit) {
        // The presenter supplies both lists and the current indexes; its callback is passed to the
        // dialog unchanged, so the presenter handles the confirmed selection.
        EvaluationFilterDialog.Builder(this)
            .setData(evaluateAreaList, evaluatePeriodList)
            .setCurSelectAreaIndex(selectAreaIndex)
            .setCurSelectPeriodIndex(selectPeriodIndex)
            .setOnConfirmListener(onConfirmFilterListener)
            .show()
    }

    override fun p2vShowGuide() {
        // The guide is anchored on the area label, the view that opens the filter dialog.
        BVGuideHelper.showEvaluation(this, binding.tvArea)
    }
}
