/*
 * Drives the evaluation home screen. It loads areas and periods together, uses the first of each
 * as the filter, then asks for the per-category top lists and the paged overall ranking for that
 * filter. The chosen filter is held in selectEvaluationFilterBean, which changeFilter sets.
 * Ranking requests, navigation and the share URL all read it, so changeFilter must run first. Each
 * response's body string is parsed with Gson after a blank or "null" body is replaced by an empty
 * array or object. The sub-code checked in every success handler sends the user to login and
 * clears stored user info.
 */
package com.bv.official.home.evaluation.home

import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateCategoriesBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.home.R
import com.bv.official.home.evaluation.home.bean.BestTraderBean
import com.bv.official.home.evaluation.home.bean.RankingCategoriesBean
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils

import io.reactivex.rxjava3.core.Observable

class EvaluationHomePresenter : ImplBasePresenter<EvaluationHomeContract.View>(),
    EvaluationHomeContract.Presenter {

    /**
     * Null until the first zipped load parses it. It is passed whole to the filter dialog and to
     * the ranking and detail screens.
     */
    var evaluateAreaList: List<EvaluateAreaBean>? = null
    var evaluatePeriodList: List<EvaluatePeriodBean>? = null
    /**
     * Source of the four requests this presenter subscribes to: areas, periods, the top lists and
     * the overall ranking.
     */
    private val model = EvaluationHomeModel()
    /**
     * Page number for the overall ranking, starting at 1. It is sent as the last argument of the
     * ranking request and compared with 1 to tell a refresh from an appended page.
     */
    private var pageIndex : Int = 1
    /**
     * The navigation methods, getEvaluateRanking and v2pGetEvaluateTop read this without an
     * isInitialized check, so they need changeFilter to have run.
     */
    private lateinit var selectEvaluationFilterBean: EvaluationFilterBean

    /**初始化页面的数据：先请求地区和周期，成功后再加载榜单和整体排行 */
    override fun v2pGetEvaluateAreaAndPeriods() {
        // The loading view shown here is hidden in both onSuccess and onError of the zipped
        // request.
        view.p2vGetStatusController().showLoadingView()
        val periodsObs = model.p2mGetEvaluatePeriods()
        // zip emits once, only after both requests have emitted. An error from either request goes
        // to onError, which shows the retry view.
        Observable.zip(
            model.p2mGetEvaluateArea(),
            periodsObs
        ){
            areaResponse, periodsResponse ->
            if (areaResponse.subCode == "000014") return@zip areaResponse
            if (areaResponse.isSubCodeSuccess){
                // Mapping a blank or "null" body to "[]" makes Gson return an empty list, not
                // null. Later code can then use firstOrNull without a null list.
                val areaJson = areaResponse.bodyMessage.let { string ->
                    if (string.isNullOrBlank() || string.lowercase() == "null") {
                        "[]"
                    } else {
                        string
                    }
                }
                evaluateAreaList = BvGsonParse.GSON.fromJson(areaJson, object :
                    TypeToken<List<EvaluateAreaBean>>() {}.type
                )
            }else{
                // Throwing inside the zip function makes the stream fail. If only the period
                // response fails, the area list assigned just above has still been updated.
                throw RxException(areaResponse.message)
            }
            if (periodsResponse.isSubCodeSuccess){
                val periodList = periodsResponse.bodyMessage.let { string ->
                    if (string.isNullOrBlank() || string.lowercase() == "null") {
                        "[]"
                    } else {
                        string
                    }
                }
                evaluatePeriodList = BvGsonParse.GSON.fromJson(periodList, object :
                    TypeToken<List<EvaluatePeriodBean>>() {}.type
                )
            }else{
                throw RxException(periodsResponse.message)
            }
            // The lambda returns either this list or the raw area response, so the stream's type
            // is Any.
            listOf(evaluateAreaList, evaluatePeriodList)
        }.compose(bindTransformer()).to(bindLifecycle()).subscribe(object : BaseSubscriber<Any>() {

            override fun onSuccess(t: Any) {

                if (true) view.p2vHideLoading()
                val areaBean: EvaluateAreaBean?
                val periodBean: EvaluatePeriodBean?

                if (t is RxResponse<*>) {
                    // Only the zip's early return yields an RxResponse here, and it always carries
                    // this sub-code.
                    if (t.subCode == "000014") {
                        //not login tip
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    areaBean = evaluateAreaList?.firstOrNull()
                    periodBean = evaluatePeriodList?.firstOrNull()
                } else {
                    //t is the zipped area and period lists
                    areaBean = evaluateAreaList?.firstOrNull()
                    periodBean = evaluatePeriodList?.firstOrNull()
                }

                // firstOrNull gives null for an empty list. A filter is still built with that
                // null, so later reads of selectEvaluationFilterBean do not fail as uninitialized.
                changeFilter(areaBean, periodBean)

                // The top lists and the overall ranking are requested one after the other without
                // waiting, so their responses can arrive in either order.
                v2pGetEvaluateTop()

                v2pGetOverallRankingList()

            }

            // A failure in either request, or a thrown RxException from the zip function, ends
            // here with the message shown as a toast and on the retry view.
            override fun onError(e: RxException) {
                if (true) view.p2vHideLoading()
                view.p2vShowToast(e.message)
                getView().p2vGetStatusController().showRetryView(e.message)
            }

        })
    }

    /**打开下拉选框 modelPosition 当前地区位置， durationPosition 当前周期位置 */
    override fun v2pShowAreaBottomDialog() {
        // Returns early until areas are loaded and changeFilter has run, so
        // selectEvaluationFilterBean is set.
        if (evaluateAreaList.isNullOrEmpty() || !::selectEvaluationFilterBean.isInitialized) return
        // indexOf compares with equals and returns -1 when the selected area is null or not in the
        // list.
        val modelPosition = evaluateAreaList!!.indexOf(selectEvaluationFilterBean.evaluateArea)
        // evaluatePeriodList is non-null here once the filter is set, because changeFilter first
        // runs after both lists were assigned; it can still be empty.
        val durationPosition = evaluatePeriodList!!.indexOf(selectEvaluationFilterBean.evaluatePeriod)
        // The callback gets the positions picked in the dialog. They index the same lists handed
        // to it, and the new selection reloads both sections.
        view.p2vShowAreaBottomDialog(modelPosition, durationPosition, evaluateAreaList, evaluatePeriodList) { areaPosition, periodPosition ->
            val areaBean = evaluateAreaList?.get(areaPosition)
            val periodBean = evaluatePeriodList?.get(periodPosition)

            changeFilter(areaBean, periodBean)

            v2pGetEvaluateTop()

            v2pGetOverallRankingList()
        }
    }

    /**
     * Builds a new filter bean with the current selection plus both full lists, so the ranking
     * screen starts with the same filter.
     */
    override fun v2pOpenEvaluationRankingActivity(categories: Int) {
        NavHelper.jumpEvaluationRankingActivity(
            categories,
            EvaluationFilterBean(
                selectEvaluationFilterBean.evaluateArea,
                selectEvaluationFilterBean.evaluatePeriod,
                evaluateAreaList,
                evaluatePeriodList
            )
        )
    }

    override fun v2pOpenEvaluationDetailActivity(accountId: Int) {
        NavHelper.jumpEvaluationDetailActivity(
            accountId, EvaluationFilterBean(
                selectEvaluationFilterBean.evaluateArea,
                selectEvaluationFilterBean.evaluatePeriod,
                evaluateAreaList,
                evaluatePeriodList
            )
        )
    }

    /**
     * Refresh: restarting at page 1 makes the success handler pass true, so the view treats the
     * result as the first page.
     */
    override fun v2pGetOverallRankingList() {
        pageIndex = 1
        getEvaluateRanking()
    }

    override fun v2pGetNextOverallRankingList() {
        // Incremented before the request; a failed page is rolled back, so the next call asks
        // for it again.
        pageIndex++
        getEvaluateRanking()
    }

    /**
     * Returns null before any filter is chosen. A missing area, month or year is sent as 0, so an
     * area of null gives the call (0, month, year).
     */
    override fun v2pGetShareUrl(): String? = if (!::selectEvaluationFilterBean.isInitialized) null else ConfigureConstant.getEvaluationHome(
        selectEvaluationFilterBean.evaluateArea?.area?:0,
        selectEvaluationFilterBean.evaluatePeriod?.month?:0,
        selectEvaluationFilterBean.evaluatePeriod?.year?:0)

    /**重新选择地区和周期，并通知页面更新筛选条件 */
    internal fun changeFilter(areaBean: EvaluateAreaBean?, periodBean: EvaluatePeriodBean?) {
        // Replaces the whole selection at once. The view is told every time, so the filter it
        // shows matches what the next requests use.
        selectEvaluationFilterBean = EvaluationFilterBean(areaBean, periodBean)
        requireView.p2vChangeFilter(selectEvaluationFilterBean)
    }

    /**加载下面整体排行信息 */
    private fun getEvaluateRanking() {
        // The selected area and period go with every page, so changing the filter and then
        // refreshing sends the new pair.
        model.p2mGetEvaluateRanking(1, selectEvaluationFilterBean.evaluateArea, selectEvaluationFilterBean.evaluatePeriod, 20, pageIndex)
            .compose(bindTransformer()).to(bindLifecycle()).subscribe(object :
            BaseSubscriber<Any>() {
            override fun onSuccess(t: Any) {

                if (true) view.p2vHideLoading()
                if (t is RxResponse<*>) {
                    if (t.subCode == "000014") {
                        //not login tip
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    // Only a successful sub-code is parsed; any other sub-code reports the server
                    // message as a list failure.
                    if (t.isSubCodeSuccess) {
                        val list = t.bodyMessage.let { string ->
                            if (string.isNullOrBlank() || string.lowercase() == "null") {
                                "{}"
                            } else {
                                string
                            }
                        }
                        val pageNormal = BvGsonParse.GSON.fromJson<RxPageNormal<EvaluateRankingBean>>(
                            list, object : TypeToken<RxPageNormal<EvaluateRankingBean>>() {}.type)
                        // pageIndex == 1 is read after the response arrives, so a refresh issued
                        // mid-request changes how this page is applied. An empty body or missing
                        // data is applied as an empty page.
                        view.p2vGetOverallRankingListSuccess(pageIndex == 1, pageNormal.data ?: arrayListOf())
                    }else{
                        // Rolling back keeps the page count right. Page 3 failing sets pageIndex
                        // back to 2, so the next call asks for 3 again; page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--
                        view.p2vGetOverallRankingListFail(t.message)
                    }
                } else {
                    // This cast succeeds only when t is already an RxResponse.
                    t as RxResponse<*>
                    if (t.isSubCodeSuccess) {
                        val list = t.bodyMessage.let { string ->
                            if (string.isNullOrBlank() || string.lowercase() == "null") {
                                "[]"
                            } else {
                                string
                            }
                        }
                        val pageNormal = BvGsonParse.GSON.fromJson<RxPageNormal<EvaluateRankingBean>>(
                            list, object : TypeToken<RxPageNormal<EvaluateRankingBean>>() {}.type)
                        // Unlike the branch above, null data is not replaced by an empty list
                        // here.
                        view.p2vGetOverallRankingListSuccess(pageIndex == 1, pageNormal.data!!)
                    } else {
                        view.p2vGetOverallRankingListFail(t.message)
                    }
                }

            }

            // A transport failure shows a toast and also reports the list failure, so the view can
            // stop its load-more or refresh state.
            override fun onError(e: RxException) {
                if (true) view.p2vHideLoading()
                view.p2vShowToast(e.message)
                // Same rollback as for a failed sub-code: only pages after the first are stepped
                // back.
                if (pageIndex > 1) pageIndex--
                view.p2vGetOverallRankingListFail(e.message)

            }
        })
    }

    /**获取当前筛选条件下的各项榜单 */
    override fun v2pGetEvaluateTop() {
        // Uses the current filter's area and period. The result feeds both the best-trader strip
        // and the category cards.
        model.p2mGetEvaluateTop(selectEvaluationFilterBean.evaluateArea, selectEvaluationFilterBean.evaluatePeriod)
            .compose(bindTransformer()).to(bindLifecycle()).subscribe(object :
            BaseSubscriber<Any>() {
            override fun onSuccess(t: Any) {
                if (true) view.p2vHideLoading()
                if (t is RxResponse<*>) {
                    if (t.subCode == "000014") {
                        //not login tip
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    if (t.isSubCodeSuccess) {
                        // The normal view is shown before parsing, which replaces any retry view
                        // left by an earlier failed load.
                        getView().p2vGetStatusController().showNormalView()
                        val bodyMessage = t.bodyMessage
                            .let { string ->
                                if (string.isNullOrBlank() || string.lowercase() == "null") {
                                "{}"
                            } else {
                                string
                            }
                        }
                        // A blank or "null" body becomes "{}". The bean's category lists then
                        // depend on its own defaults.
                        val evaluateCategoriesBean = BvGsonParse.GSON.fromJson<EvaluateCategoriesBean>(bodyMessage,
                            object : TypeToken<EvaluateCategoriesBean>() {}.type
                        )
                        // Best traders are pushed before the categories, and the guide is shown
                        // only after both have reached the view.
                        buildBestTraderList(evaluateCategoriesBean)
                        buildRankingCategories(evaluateCategoriesBean)
                        getView().p2vShowGuide()

                    } else {
                        // A failed sub-code shows the retry view with the server's message.
                        getView().p2vGetStatusController().showRetryView(t.message)
                    }
                } else {
                    t as RxResponse<*>
                    if (t.isSubCodeSuccess) {
                        getView().p2vGetStatusController().showNormalView()
                        val bodyMessage = t.bodyMessage
                            .let { string ->
                                if (string.isNullOrBlank() || string.lowercase() == "null") {
                                "{}"
                            } else {
                                string
                            }
                        }
                        val evaluateCategoriesBean = BvGsonParse.GSON.fromJson<EvaluateCategoriesBean>(bodyMessage,
                            object : TypeToken<EvaluateCategoriesBean>() {}.type
                        )
                        buildBestTraderList(evaluateCategoriesBean)
                        buildRankingCategories(evaluateCategoriesBean)
                        getView().p2vShowGuide()

                    } else {
                        getView().p2vGetStatusController().showRetryView(t.message)
                    }
                }
            }

            override fun onError(e: RxException) {
                if (true) view.p2vHideLoading()
                view.p2vShowToast(e.message)
                // Unlike the initial load, the retry view here is shown without the error message;
                // the message appears only as a toast.
                getView().p2vGetStatusController().showRetryView()
            }
        })
    }

    /**
     * 取每个榜单的第一名，构建最佳经纪商列表
     */
    internal fun buildBestTraderList(evaluateCategoriesBean: EvaluateCategoriesBean) {

        // Adds one entry for each category whose list has items, in the order speed, stability,
        // liquidity, slippage, spread, swap. Each entry takes the first item's accountId and logo
        // with the category label. If only the speed and spread lists have items, two entries are
        // sent. An empty list is still passed to the view.
        val bestTraderList = arrayListOf<BestTraderBean>()

        //最快
        evaluateCategoriesBean.speedList.firstOrNull()?.also {
            bestTraderList.add(
                BestTraderBean(
                    it.accountId,
                    BLResUtils.getString(R.string.evaluation_list_top_speed),
                    it.logo
                )
            )
        }

        //稳定
        evaluateCategoriesBean.stabilityList.firstOrNull()?.also {
            bestTraderList.add(
                BestTraderBean(
                    it.accountId,
                    BLResUtils.getString(R.string.evaluation_list_top_stability),
                    it.logo
                )
            )
        }

        //流动性
        evaluateCategoriesBean.fluidityList.firstOrNull()?.also {
            bestTraderList.add(
                BestTraderBean(
                    it.accountId,
                    BLResUtils.getString(R.string.evaluation_list_top_liquidity),
                    it.logo
                )
            )
        }

        //最小滑点
        evaluateCategoriesBean.slippageList.firstOrNull()?.also {
            bestTraderList.add(
                BestTraderBean(
                    it.accountId,
                    BLResUtils.getString(R.string.evaluation_list_top_slippage),
                    it.logo
                )
            )
        }

        //最优点差
        evaluateCategoriesBean.spreadList.firstOrNull()?.also {
            bestTraderList.add(
                BestTraderBean(
                    it.accountId,
                    BLResUtils.getString(R.string.evaluation_list_top_spread),
                    it.logo
                )
            )
        }

        //最低隔夜费
        evaluateCategoriesBean.swapList.firstOrNull()?.also {
            bestTraderList.add(
                BestTraderBean(
                    it.accountId,
                    BLResUtils.getString(R.string.evaluation_list_top_swap_rate),
                    it.logo
                )
            )
        }

        // Sent even when empty, so the view always receives the result of the latest request.
        getView().p2vGetBestTraderList(bestTraderList)
    }

    /**
     * 构建非空榜单的分类列表，logo 顺序反转
     */
    internal fun buildRankingCategories(evaluateCategoriesBean: EvaluateCategoriesBean) {
        // Categories with empty lists are left out. The third argument runs from 2 to 7 in the
        // same order as the categories above.
        val rankingCategoriesList = arrayListOf<RankingCategoriesBean>()
        if (evaluateCategoriesBean.speedList.isNotEmpty()) {
            rankingCategoriesList.add(
                RankingCategoriesBean(
                    BLResUtils.getString(R.string.evaluation_list_speed_rankings),
                    evaluateCategoriesBean.speedList.map { it.logo }.reversed(), 2
                )
            )
        }
        if (evaluateCategoriesBean.stabilityList.isNotEmpty()) {
            rankingCategoriesList.add(
                RankingCategoriesBean(
                    BLResUtils.getString(R.string.evaluation_list_stability_rankings),
                    evaluateCategoriesBean.stabilityList.map { it.logo }.reversed(), 3
                )
            )
        }
        if (evaluateCategoriesBean.fluidityList.isNotEmpty()) {
            rankingCategoriesList.add(
                RankingCategoriesBean(
                    BLResUtils.getString(R.string.evaluation_list_liquidity_rankings),
                    evaluateCategoriesBean.fluidityList.map { it.logo }.reversed(), 4
                )
            )
        }
        if (evaluateCategoriesBean.slippageList.isNotEmpty()) {
            rankingCategoriesList.add(
                RankingCategoriesBean(
                    BLResUtils.getString(R.string.evaluation_list_slippage_rankings),
                    evaluateCategoriesBean.slippageList.map { it.logo }.reversed(), 5
                )
            )
        }
        if (evaluateCategoriesBean.spreadList.isNotEmpty()) {
            rankingCategoriesList.add(
                RankingCategoriesBean(
                    BLResUtils.getString(R.string.evaluation_list_spread_rankings),
                    evaluateCategoriesBean.spreadList.map { it.logo }.reversed(), 6
                )
            )
        }
        if (evaluateCategoriesBean.swapList.isNotEmpty()) {
            rankingCategoriesList.add(
                RankingCategoriesBean(
                    BLResUtils.getString(R.string.evaluation_list_swap_rate_rankings),
                    evaluateCategoriesBean.swapList.map { it.logo }.reversed(), 7
                )
            )
        }
        // The view gets an empty-state call instead of an empty list when every category list is
        // empty.
        if (rankingCategoriesList.isEmpty()) {
            getView().p2vGetRankingCategoriesEmpty()
        } else {
            getView().p2vGetRankingCategoriesSuccess(rankingCategoriesList)
        }
    }

}
