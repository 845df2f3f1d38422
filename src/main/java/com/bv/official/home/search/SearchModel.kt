/*
 * Turns a search request into a call to the home API's globalSearch, passing the page index, the
 * constant 20, the keyword and the type.
 */
package com.bv.official.home.search

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.SearchBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class SearchModel : SearchContract.Model {
    override fun p2mSearchData(index: Int, keyword: String, type: Int): Observable<RxResponse<SearchBean>> =
        ApiManager.homeApi.globalSearch(index, 20, keyword, type)

}
