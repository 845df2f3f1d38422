/*
 * Drives a ranking list screen for one category: it reads the category and an optional area/period
 * filter from the launch bundle, and picks the header background and title from the category.
 * Ranking pages are loaded with the selected filter and handled by EvaluationRankingSubscriber.
 * The area and period lists are cached in fields; if the filter dialog is requested without them,
 * it fetches periods, then areas via EvaluateAreaAndPeriodsSubscriber, and reopens the dialog.
 * Picking a new area and period replaces the filter, tells the view and refreshes the list.
 */
package com.bv.official.home.evaluation.ranking

import android.os.Bundle
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingCategories
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.home.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.util.Locale

class EvaluationRankingPresenter : ImplListPresenter<EvaluateRankingBean, EvaluationRankingContract.View>(),
    EvaluationRankingContract.Presenter {

    private val model = EvaluationRankingModel()

    /**
     * Category code compared against EvaluateRankingCategories; a value matching none gives no
     * header background and the swap-rate title.
     */
    var rankingCategories = 1

    /**
     * Set only by changeFilter, while loadData, v2pShowAreaBottomDialog,
     * getEvaluateAreaAndPeriods, v2pOpenEvaluationDetailActivity and v2pGetShareUrl read it, so a
     * filter must be applied before any of them runs.
     */
    private lateinit var selectEvaluationFilterBean: EvaluationFilterBean

    /**
     * Null means not fetched yet; EvaluateAreaAndPeriodsSubscriber fills this list after a fetch.
     */
    var evaluateAreaList: List<EvaluateAreaBean>? = null

    var evaluatePeriodList: List<EvaluatePeriodBean>? = null

    override fun v2ParseBundle(bundle: Bundle) {
        // Bundle.getInt yields 0 when the key is missing.
        rankingCategories = bundle.getInt("KEY_INTEGER")
        bundle.getParcelable<EvaluationFilterBean>("KEY_PARCELABLE")?.run {
            changeFilter(evaluateArea, evaluatePeriod)
            // Inside run the bare names resolve to the bundle's filter bean, so the qualified this
            // is needed to write the presenter's own fields.
            this@EvaluationRankingPresenter.evaluateAreaList = evaluateAreaList
            this@EvaluationRankingPresenter.evaluatePeriodList = evaluatePeriodList
        }
    }

    override fun v2pInitBg() {
        val bgId = when (rankingCategories) {
            EvaluateRankingCategories.SPEED -> R.drawable.home_icon_evaluation_ranking_head_bg_speed
            EvaluateRankingCategories.STABILITY -> R.drawable.home_icon_evaluation_ranking_head_bg_stability
            EvaluateRankingCategories.FLUIDITY -> R.drawable.home_icon_evaluation_ranking_head_bg_liquidity
            EvaluateRankingCategories.SLIPPAGE -> R.drawable.home_icon_evaluation_ranking_head_bg_slippage
            EvaluateRankingCategories.SPREAD -> R.drawable.home_icon_evaluation_ranking_head_bg_spread
            EvaluateRankingCategories.SWAP -> R.drawable.home_icon_evaluation_ranking_head_bg_wap_rate
            else -> null
        }
        bgId?.let {
            requireView.p2vSetBg(it)
        }
    }

    override fun v2pShowAreaBottomDialog() {
        // Copied to locals so the nullable var fields can be smart-cast and stay fixed for this
        // call.
        val evaluateAreaList = evaluateAreaList
        val evaluatePeriodList = evaluatePeriodList
        if (null == evaluateAreaList || null == evaluatePeriodList) {
            // Fetches both lists, then calls this method again; the fetch stores non-null lists
            // (empty at worst), so the second call opens the dialog.
            getEvaluateAreaAndPeriods {
                v2pShowAreaBottomDialog()
            }
        } else {
            // indexOf gives -1 when the current selection is null or not in the list.
            view.p2vShowAreaBottomDialog(
                evaluateAreaList.indexOf(selectEvaluationFilterBean.evaluateArea),
                evaluatePeriodList.indexOf(selectEvaluationFilterBean.evaluatePeriod),
                evaluateAreaList,
                evaluatePeriodList
            ) { areaIndex, periodIndex ->
                changeFilter(
                    this.evaluateAreaList?.get(areaIndex),
                    this.evaluatePeriodList?.get(periodIndex)
                )
                // The new filter reaches the list only through this reload.
                v2pRefresh()
            }
        }
    }

    private fun getEvaluateAreaAndPeriods(successCallback: () -> Unit) {
        view.p2vShowLoading()
        // Periods are fetched first because the area request is built from a period.
        model.p2mGetEvaluatePeriods().map {
            if (it.isSubCodeSuccess) {
                val bodyMessage = it.bodyMessage.orEmpty()
                // Blank or "null" bodies become "[]", so the cached list ends up empty instead of
                // null.
                evaluatePeriodList = BvGsonParse.GSON.fromJson<List<EvaluatePeriodBean>>(
                    if (bodyMessage.isBlank() || bodyMessage.lowercase(Locale.ROOT) == "null") "[]" else bodyMessage,
                    object : TypeToken<List<EvaluatePeriodBean>>() {}.type
                )
                return@map evaluatePeriodList!!
            } else {
                throw RxException(it.message)
            }
        }.flatMap {
            // Uses the selected period, else the first fetched one; with no selection and an empty
            // list the area request gets null.
            val evaluatePeriodBean = selectEvaluationFilterBean.evaluatePeriod ?: it.firstOrNull()
            model.p2mGetEvaluateArea(evaluatePeriodBean)
        }.compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(
                EvaluateAreaAndPeriodsSubscriber(true, this, this, successCallback)
            )
    }

    /**
     * Every change, including the one from the bundle, is pushed to the view so its filter display
     * follows the selection.
     */
    private fun changeFilter(evaluateAreaBean: EvaluateAreaBean?, evaluatePeriodBean: EvaluatePeriodBean?) {
        selectEvaluationFilterBean = EvaluationFilterBean(
            evaluateAreaBean,
            evaluatePeriodBean
        )
        requireView.p2vChangeFilter(selectEvaluationFilterBean)
    }

    override fun loadData(isNeedCache: Boolean) {
        // Page size is 20; current is the page index inherited from the list presenter base class.
        model.p2mGetEvaluateRanking(rankingCategories, selectEvaluationFilterBean.evaluateArea, selectEvaluationFilterBean.evaluatePeriod, 20, current)
            .compose(bindTransformer())
            .to(
                bindLifecycle()
            ).subscribe(
                EvaluationRankingSubscriber(true, this, this)
            )
    }

    override fun p2vFinishLoadingUi() {
        requireView.p2vLoadFinish()
    }

    override fun p2vLoadMoreEmpty() {
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<EvaluateRankingBean>) {
        view.p2vGetRankingListSuccess(refresh, dataList)
    }

    override fun v2pOpenEvaluationDetailActivity(accountId: Int) {
        // Passes the current selection with the cached lists, which are still null if neither the
        // bundle nor a dialog fetch supplied them.
        NavHelper.jumpEvaluationDetailActivity(accountId, EvaluationFilterBean(selectEvaluationFilterBean.evaluateArea, selectEvaluationFilterBean.evaluatePeriod, evaluateAreaList, evaluatePeriodList))
    }

    override fun v2pGetTitle(): String {
        return BLResUtils.getString(
            when (rankingCategories) {
                EvaluateRankingCategories.SPEED -> R.string.evaluation_list_speed_rankings
                EvaluateRankingCategories.STABILITY -> R.string.evaluation_list_stability_rankings
                EvaluateRankingCategories.FLUIDITY -> R.string.evaluation_list_liquidity_rankings
                EvaluateRankingCategories.SLIPPAGE -> R.string.evaluation_list_slippage_rankings
                EvaluateRankingCategories.SPREAD -> R.string.evaluation_list_spread_rankings
                EvaluateRankingCategories.SWAP -> R.string.evaluation_list_swap_rate_rankings
                else -> R.string.evaluation_list_swap_rate_rankings
            }
        )
    }

    override fun v2pGetShareUrl(): String {
        // A missing area or period falls back to 0; for example, no period sends month 0 and year
        // 0.
        return ConfigureConstant.getEvaluationRanking(rankingCategories, selectEvaluationFilterBean.evaluateArea?.area ?: 0, selectEvaluationFilterBean.evaluatePeriod?.month ?: 0, selectEvaluationFilterBean.evaluatePeriod?.year ?: 0)
    }
}
