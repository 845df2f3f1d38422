/*
 * Runs the evaluation ranking screen: a paged list, a collapsing header, and a period and area
 * filter. Every user action on this screen calls the presenter, which answers through the p2v
 * methods below to fill, append to or finish the list. The binding is created in createContentView
 * and is used by every other method. The toolbar title appears only once the header has scrolled
 * far enough.
 */
package com.bv.official.home.evaluation.ranking

import android.view.View
import androidx.annotation.DrawableRes
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.home.R as HomeR
import com.bv.official.home.databinding.HomeActivityEvaluationRankingBinding
import com.bv.official.home.evaluation.common.dialog.EvaluationFilterDialog
import com.bv.official.home.evaluation.common.dialog.EvaluationPopup
import com.bv.official.home.evaluation.ranking.binder.CategoriesRankingBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.stateview.StateViewImpl
import com.bv.official.ui.toolbar.UiToolbar
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs

@SimpleRouterClassRegister(key = "EVALUATION_RANKING_ACTIVITY", type = 0)
class EvaluationRankingActivity :
    BaseMvpActivity<EvaluationRankingContract.View, EvaluationRankingPresenter>(),
    EvaluationRankingContract.View {

    /**
     * Set only in createContentView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeActivityEvaluationRankingBinding

    override fun createPresenter() = EvaluationRankingPresenter()

    override fun createContentView(): View {
        binding = HomeActivityEvaluationRankingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        //设置右边图标
        binding.toolbar.setRightIcon(
            intArrayOf(HomeR.drawable.ui_icon_broker_more),
            object : UiToolbar.OnBarClickListener {
                override fun onClick(view: View, which: Int) {
                    // The popup's callback shares whatever URL the presenter returns for this
                    // ranking.
                    EvaluationPopup.showPop(this@EvaluationRankingActivity, view) {
                        ShareHelper.shareWeb(presenter.v2pGetShareUrl())
                    }
                }
            })

        initRecyclerView()
    }

    private fun initRecyclerView() {
        //设置测评class
        val type = intent.getIntExtra("KEY_INTEGER", 6)
        binding.bdlRanking.adapter.addItemBinder(
            EvaluateRankingBean::class.java, CategoriesRankingBinder(type).apply {
                setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
                    override fun onItemChildClick(
                        view: View,
                        dataBean: Any?,
                        position: Int,
                        isLongClick: Boolean
                    ) {
                        // Items registered for this binder are EvaluateRankingBean, so the tapped
                        // row's accountId is forwarded to open its detail page.
                        val evaluateRankingBean = dataBean as EvaluateRankingBean?
                        presenter.v2pOpenEvaluationDetailActivity(evaluateRankingBean!!.accountId)
                    }
                })
            }, null)
        //设置刷新和加载更多
        binding.bdlRanking.binding.refreshLayout.setOnRefreshListener {
            // Load-more is switched on or off again from the list's canLoadMore before each
            // refresh request.
            binding.bdlRanking.binding.refreshLayout.setEnableLoadMore(binding.bdlRanking.canLoadMore)
            presenter.v2pRefresh()
        }
        binding.bdlRanking.binding.refreshLayout.setOnLoadMoreListener {
            presenter.v2pLoadMore()
        }
        // Retrying from the list's state view reloads from the first page, like pull-to-refresh.
        binding.bdlRanking.setOnRetryListener {
            presenter.v2pRefresh()
        }
    }

    override fun initData() {
        // Extras reach the presenter before the first page load and the background setup are
        // started.
        intent.extras?.let {
            presenter.v2ParseBundle(it)
        }
        //加载第一页数据
        presenter.loadData(false)
        presenter.v2pInitBg()
    }

    override fun initListener() {
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val scrollRangeOut = abs(verticalOffset)

            // The 44dp threshold is converted to pixels on every offset change. For example, if
            // 44dp converts to 132px, an offset of -150 sets the title, while -100 clears it.
            val dp44 = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44)

            if (scrollRangeOut > dp44) {
                binding.toolbar.setTitle(presenter.v2pGetTitle())
            } else {
                binding.toolbar.setTitle(null as String?)
            }
        }

        // A tap reaches the dialog through SimpleFastClickListener built with 400. A long press
        // opens the same dialog directly.
        binding.tvArea.setOnClickListener(object : SimpleFastClickListener(400) {
            override fun onMultiClick(v: View) {
                presenter.v2pShowAreaBottomDialog()
            }
        })

        binding.tvArea.setOnLongClickListener {
            presenter.v2pShowAreaBottomDialog()
            // Returning true consumes the long press, so no tap follows it.
            true
        }
    }


    /**
     * The content view is shown first. A refresh replaces the whole list, and only then does an
     * empty result switch to the empty or tip view. A load-more page is appended without that
     * check.
     */
    override fun p2vGetRankingListSuccess(refresh: Boolean, data: List<EvaluateRankingBean>) {
        binding.bdlRanking.showContentView()
        if (refresh) {
            binding.bdlRanking.setList(data)
            if (data.isEmpty()) {
                binding.bdlRanking.showEmptyOrTipView()
            }
        } else {
            binding.bdlRanking.addData(data)
        }
    }

    override fun p2vLoadFinish() {
        binding.bdlRanking.finishAll()
    }

    /**
     * 设置筛选框内容
     */
    override fun p2vChangeFilter(filterBean: EvaluationFilterBean) {
        // Shown as "period,area". If either bean is null, String.format prints the text "null" in
        // its place.
        binding.tvArea.text = String.format(
            "%s,%s",
            filterBean.evaluatePeriod?.getDateFormat(),
            filterBean.evaluateArea?.areaStr
        )
    }

    /**
     * 显示筛选的BottomDialog
     */
    override fun p2vShowAreaBottomDialog(
        selectAreaIndex: Int,
        selectPeriodIndex: Int,
        evaluateAreaList: List<EvaluateAreaBean>?,
        evaluatePeriodList: List<EvaluatePeriodBean>?,
        onConfirmFilterListener: (
            areaIndex: Int, timeIndex: Int
        ) -> Unit
    ) {

        // The dialog opens with the given indices preselected and passes the confirmed area and
        // period indices back to the presenter's callback.
        EvaluationFilterDialog.Builder(this)
            .setData(evaluateAreaList, evaluatePeriodList)
            .setCurSelectAreaIndex(selectAreaIndex)
            .setCurSelectPeriodIndex(selectPeriodIndex)
            .setOnConfirmListener(onConfirmFilterListener)
            .show()
    }

    override fun p2vSetBg(@DrawableRes resId: Int) {
        binding.ivRanking.setImageResource(resId)
    }

    /**
     * Hands the list's state controller to the caller, so loading, empty and error states are
     * drawn inside bdlRanking.
     */
    override fun p2vGetStatusController(): StateViewImpl = binding.bdlRanking.requireStateController
}
