/*
 * Defines the MVP contract for search. The Model returns one page of results for an index, keyword
 * and type as an Observable of RxResponse<SearchBean>. View methods prefixed p2v are called by the
 * presenter, and Presenter methods prefixed v2p are called by the view.
 */
package com.bv.official.home.search

import com.bv.official.business.api.bean.home.SearchBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface SearchContract {
    interface Model : IBaseModel {
        fun p2mSearchData(index: Int, keyword: String, type: Int): Observable<RxResponse<SearchBean>>

    }

    interface View : IBaseView {
        /**
         * reset defaults to false, so callers that pass only index and type make a non-reset
         * request.
         */
        fun searchData(index: Int, type: Int,reset:Boolean = false)

        fun p2vError()

        fun p2vHideSoftInput()

        fun p2vAddHistoryList()

        /**
         *    grResult 影响整理界面的显示与隐藏
         */

        fun p2vShowUI(grResult: Boolean,init:Boolean)

        fun p2vSetRefreshSearchData(bean: SearchBean,isReset:Boolean)

        fun p2vSetMoreSearchData(bean: SearchBean,isReset:Boolean)

        fun p2vSetSearchText(text: String)
        fun initViewPager()

    }

    interface Presenter : IBasePresenter {
        fun saveSearchHistory()

        fun v2pNetSearchData(index: Int, keyword: String, type: Int)

        fun getSearchHistory(): List<String>

        fun v2pInit()

        fun v2pDeleteHistory()

        fun v2pStartSearch()

        fun v2pHistoryClick(position:Int)

        /**
         * Keeps the same reset=false default as the view's searchData, which forwards its
         * arguments here unchanged.
         */
        fun v2pSearchData(index: Int, type: Int, reset:Boolean = false)
    }
}
