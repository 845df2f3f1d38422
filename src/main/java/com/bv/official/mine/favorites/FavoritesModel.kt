/*
 * Fetches one page of the user's favorites. It puts index, a fixed page size of 20 and
 * collectSpecies, all as strings, into a parameter map and passes that map to
 * mineApi.findUserCollection.
 */
package com.bv.official.mine.favorites

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.mine.MineFavoritesListBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class FavoritesModel : FavoritesContract.Model {

    override fun p2mQueryFavorites(
        collectSpecies: Int,
        index: Int
    ): Observable<RxResponse<MineFavoritesListBean>> {
        val map = HashMap<String, String>()
        map["index"] = index.toString()
        map["size"] = "20"
        map["collectSpecies"] = collectSpecies.toString()
        return ApiManager.mineApi.findUserCollection(map)
    }
}
