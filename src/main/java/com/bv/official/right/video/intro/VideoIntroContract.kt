package com.bv.official.right.video.intro

import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

/**
 * Defines the list screen's View, Model and Presenter. The model returns an Observable of a paged
 * RightVideoBean response, and the view receives video lists, an error message or an empty state.
 */
interface VideoIntroContract {
    interface View : IBaseView {
        fun p2vShowRightVideoList(refresh: Boolean, videoList: List<RightVideoBean>)
        fun p2vQueryAllData(): List<RightVideoBean>

        fun p2vRefreshError(errMsg: String)
        fun p2vRefreshEmpty()

        fun v2pFinishAll()
    }

    interface Model : IBaseModel {
        /**
         * By default this asks for the first page (no lastSortId), 3 items, and no cache.
         */
        fun p2mQueryRightVideoList(
            lastSortId: String? = null,
            displayId: Long? = null,
            size: Int = 3,
            isNeedCache: Boolean = false,
        ): Observable<RxResponse<RxPageNormal<RightVideoBean>>>
    }

    interface Presenter : IBasePresenter {
        /**
         * Supplies the sort cursor for a given page number; by its nullable type it may be null.
         */
        fun pQueryLastSortId(page: Int): String?
    }
}
