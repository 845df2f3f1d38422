/*
 * Drives the search screen: it keeps the typed keyword and a persisted history list, starts
 * searches through SearchModel and routes parsed results to the view. A search from the input or a
 * history click edits historyList first. v2pSearchData then saves the list to shared preferences,
 * fires the request and records the type in mType. The success callback parses the body into
 * SearchBean and picks the refresh or load-more view call by comparing mType with refreshIndex.
 * v2pInit should run first; otherwise a search saves the initially empty list over the stored
 * history.
 */
package com.bv.official.home.search

import com.bv.official.business.api.bean.home.SearchBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.home.SearchType
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.R
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.addLimitList
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLStringUtils
import java.util.Locale

class SearchPresenter : ImplBasePresenter<SearchContract.View>(), SearchContract.Presenter {

    private val model = SearchModel()

    /**
     * Current search text; v2pHistoryClick sets it, and v2pStartSearch and v2pSearchData read it.
     */
    var keyword = ""

    /**
     * In-memory history, replaced from preferences in v2pInit and written back whole by
     * saveSearchHistory.
     */
    var historyList = mutableListOf<String>()
    var isReset = false
    var refreshIndex = 1
    /**
     * Type of the latest v2pSearchData call; the success callback compares it with refreshIndex.
     */
    var mType = 1
    val titles = listOf(
        BLStringUtils.getString(R.string.common_search_all),
        BLStringUtils.getString(R.string.common_search_broker),
        BLStringUtils.getString(R.string.common_search_scam),
        BLStringUtils.getString(R.string.common_search_qa),
        BLStringUtils.getString(R.string.common_search_complaint),
        BLStringUtils.getString(R.string.common_search_news)
    )

    override fun v2pNetSearchData(index: Int, keyword: String, type: Int) {
        model.p2mSearchData(
            index, keyword, type
        ).compose(bindTransformer()).to(bindLifecycle()).subscribe(object : BaseSubscriber<RxResponse<SearchBean>>() {
            override fun onError(e: RxException) {
                view.p2vShowToast(e.message)

            }

            override fun onSuccess(t: RxResponse<SearchBean>) {

                // 空内容或 "null" 按空对象解析
                var bodyMsg = t.bodyMessage.orEmpty().let {
                    if (it.isBlank() || it.lowercase(Locale.ROOT) == "null") "{}" else it
                }

                if (t is RxResponse<*>) {
                    if (t.subCode == "000014") {
                        // 需要重新登录
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {

                        val type = object : TypeToken<SearchBean>() {}.type
                        val response = BvGsonParse.GSON.fromJson<SearchBean>(bodyMsg, type)
                        // keyword here is the method parameter, so the bean carries the text the
                        // request was sent with even if the presenter's keyword has changed since.
                        response.keyword =keyword
                        // When mType equals refreshIndex (1) the result goes to the refresh
                        // handler, otherwise to load-more; mType is assigned after the request
                        // starts, so the callback reads whatever value it holds when the response
                        // arrives.
                        if(mType == refreshIndex){
                            view.p2vSetRefreshSearchData(response, isReset)
                        }else{
                            view.p2vSetMoreSearchData(response, isReset)
                        }

                    }
                } else {
                    val type = object : TypeToken<SearchBean>() {}.type
                    val response = BvGsonParse.GSON.fromJson<SearchBean>(bodyMsg, type)
                    response.keyword =keyword
                    if(mType == refreshIndex){
                        view.p2vSetRefreshSearchData(response, isReset)
                    }else{
                        view.p2vSetMoreSearchData(response, isReset)
                    }
                }
            }

        })
    }

    override fun v2pSearchData(index: Int, type: Int, reset: Boolean) {
        isReset = reset
        view.p2vShowUI(grResult = true, init = false)
        view.p2vAddHistoryList()
        // Persists historyList as the caller already edited it, before the request goes out.
        saveSearchHistory()
        v2pNetSearchData(index, keyword, type)
        mType = type
        view.p2vHideSoftInput()
    }

    override fun getSearchHistory(): List<String> {
        // History is stored as a JSON string array under "SearchHistory"; an empty stored value
        // returns an empty list without parsing.
        return if (BLSpUtils.getInstance().getString("SearchHistory")
                .isEmpty()
        ) {
            return emptyList()
        } else {
            BLJsonUtils.fromJsonToList(
                BLSpUtils.getInstance().getString("SearchHistory"), String::class.java
            )
        }
    }

    override fun saveSearchHistory() {
        BLSpUtils.getInstance()
            .putString("SearchHistory", BLJsonUtils.toJson(historyList))
    }

    override fun v2pStartSearch() {
        if (keyword.isEmpty()) return
        // Added before searching so the save inside v2pSearchData includes this keyword.
        historyList.addLimitList(keyword, SearchActivity.HISTORY_MAX, 0)
        view.p2vHideSoftInput()
        v2pSearchData(refreshIndex, SearchType.SEARCH_TYPE_ALL, true)
    }

    override fun v2pInit() {
        historyList = getSearchHistory().toMutableList()
        view.p2vShowUI(historyList.isEmpty(), init = true)
        view.initViewPager()
        view.p2vAddHistoryList()
    }

    override fun v2pDeleteHistory() {
        // Saving after clearing writes the empty list back, wiping the stored history as well.
        historyList.clear()
        view.p2vAddHistoryList()
        view.p2vShowUI(true, init = true)
        saveSearchHistory()
    }

    override fun v2pHistoryClick(position: Int) {
        // Moves the clicked entry to the front, e.g. [a, b, c] with position 2 becomes [c, a, b]
        // with keyword c; removeAt throws if position is not a valid index.
        keyword = historyList.removeAt(position)
        historyList.add(0, keyword)
        // Omits reset, so the interface default applies; the text field is updated only after the
        // search has started.
        v2pSearchData(refreshIndex, SearchType.SEARCH_TYPE_ALL)
        view.p2vSetSearchText(keyword)
    }
}
