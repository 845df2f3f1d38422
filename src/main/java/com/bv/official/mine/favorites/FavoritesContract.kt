/*
 * Sets out the favorites MVP pieces. The view receives list pages and a load-finished signal. The
 * presenter adds nothing to IBasePresenter, and the model returns one page of favorites as an
 * observable.
 */
package com.bv.official.mine.favorites

import com.bv.official.business.api.bean.mine.MineFavoritesLIstBeanItem
import com.bv.official.business.api.bean.mine.MineFavoritesListBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface FavoritesContract {
    interface Presenter : IBasePresenter

    interface View : IBaseView {
        fun p2vLoadFinish()
        fun p2vShowList(refresh: Boolean, dataList: MutableList<MineFavoritesLIstBeanItem>)
    }

    interface Model : IBaseModel {
        /**
         * Both arguments are passed through unchanged as request parameters by FavoritesModel.
         */
        fun p2mQueryFavorites(
            collectSpecies: Int,
            index: Int
        ): Observable<RxResponse<MineFavoritesListBean>>
    }
}
