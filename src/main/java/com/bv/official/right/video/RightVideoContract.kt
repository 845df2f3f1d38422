/*
 * Declares the three sides of the video-details screen: the view receives parsed details or an
 * error message, the presenter takes a numeric id from the view, and the model turns that id into
 * an observable server response.
 */
package com.bv.official.right.video

import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

interface RightVideoContract {

    interface View : IBaseView, OnAnalysisListener {

        fun vShowHideCover(showHide: Boolean)

        fun p2vShowVideoDetails(detailsBean: RightVideoDetailsBean)

        fun p2vShowVideoDetailsError(message: String)
    }

    interface Presenter : IBasePresenter {

        fun v2pQueryRightVideoDetails(id: Long)
    }

    interface Model : IBaseModel {

        fun p2mQueryRightVideoDetails(id: Long): Observable<RxResponse<RightVideoDetailsBean>>
    }
}
