/*
 * Defines the contract among the scam-list screen, its presenter and its model. Data flows from
 * the model's Observable, through the presenter, to the View callbacks.
 */
package com.bv.official.broker.scam

import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.business.api.param.broker.InquirePlatformWholeParams
import com.bv.official.business.api.response.RxPageBroker
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface ScamContract {
    interface Presenter : IBasePresenter

    /**
     * Data side: it returns an Observable that wraps a paged list of brokers.
     */
    interface Model : IBaseModel {
        /**
         * 请求券商列表数据
         */
        fun p2mLoadBrokerList(requestParam: InquirePlatformWholeParams): Observable<RxResponse<RxPageBroker<BrokerListBean>>>
    }

    /**
     * Callbacks the presenter makes to hand results to the screen and to end its loading states.
     */
    interface View : IBaseView {

        /**
         * 显示列表数据
         */
        fun p2vShowList(refresh: Boolean, dataList: List<BrokerListBean>)

        /**
         * 加载结束
         */
        fun p2vLoadFinish()

    }
}
