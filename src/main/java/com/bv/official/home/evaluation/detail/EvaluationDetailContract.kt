/*
 * Declares the evaluation detail screen as a view, presenter and model contract. Calls from the
 * view go to presenter methods prefixed v2p. The model offers p2m methods that return RxJava
 * Observables of wrapped responses. Outcomes come back to the view through its p2v callbacks, with
 * separate success and failure methods for loading detail and for changing the collect state. The
 * view also acts as the analysis listener, and the presenter supplies its extra data.
 */
package com.bv.official.home.evaluation.detail

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.helper.OnAnalysisListener
import io.reactivex.rxjava3.core.Observable

interface EvaluationDetailContract {
    interface View : OnAnalysisListener, IBaseView {
        fun p2vGetEvaluateDetailSuccess(evaluateDetailBean: EvaluateDetailBean)
        fun p2vGetEvaluateDetailFail(msg: String?)
        fun p2vView2BitmapSuccess(path: String, fileName: String)
        fun p2vShowUpdateCollectionSuccess(collected: Boolean)
        fun p2vShowUpdateCollectionError()
        /**
         * Current choices arrive as indices into the two lists, and either list may be null. The
         * chosen pair of indices is returned through onConfirmFilterListener.
         */
        fun p2vShowAreaBottomDialog(selectAreaIndex: Int, selectPeriodIndex: Int, evaluateAreaList: List<EvaluateAreaBean>?, evaluatePeriodList: List<EvaluatePeriodBean>?, onConfirmFilterListener: (areaIndex: Int, periodIndex: Int) -> Unit)
    }

    interface Presenter : IBasePresenter {
        fun v2ParseBundle(bundle: Bundle)
        fun v2pOpenBrokerDetailActivity()
        fun v2pChangeCollect(collect: Boolean)
        /**
         * Takes the header, the tab strip and the pager as separate views. The success callback
         * receives a path and a file name rather than a bitmap.
         */
        fun v2pView2Bitmap(headView: android.view.View, tabView: android.view.View, viewPage: ViewPager2)
        /**
         * Level is nullable here and in the two colour lookups, so a missing level must still give
         * text or a colour.
         */
        fun v2pGetLevelText(level: Int?): String?
        fun v2pGetLevelBgColor(level: Int?): Int
        fun v2pGetLevelTextColor(level: Int?): Int
        fun v2pGetBrokerName(): String?
        fun v2pOnCreateAnalysisExtra(): AnalysisExtra
        fun v2pGetEvaluateDetail()
        fun v2pShowAreaBottomDialog()
    }

    interface Model : IBaseModel {
        /**
         * Area and period are nullable and can be omitted, while the account id is always
         * required.
         */
        fun p2mGetEvaluateDetail(
            areaBean: EvaluateAreaBean?,
            periodBean: EvaluatePeriodBean?,
            accountId: Int
        ): Observable<RxResponse<EvaluateDetailBean>>

        /**
         * The response carries the broker details rather than only a flag.
         */
        fun p2mUpdateUserCollectBrokerState(brokerId: Long, collect: Boolean): Observable<RxResponse<BrokerDetailsBean>>
    }
}
