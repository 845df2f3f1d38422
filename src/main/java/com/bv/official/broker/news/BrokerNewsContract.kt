/*
 * Declares the MVP roles for broker news. The model returns one page for a broker id and page
 * index. The view shows a page as a refresh or an append, and the presenter adds nothing to
 * IBasePresenter.
 */
package com.bv.official.broker.news

import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface BrokerNewsContract{
    //model
    interface Model:IBaseModel{
        /** 获取券商相关新闻 */
        fun p2mGetBrokerNewsList(brokerId:String,index:Int): Observable<RxResponse<MutableList<BrokerNewsBean>>>
    }
    //view
    interface View:IBaseView{
        /** 券商相关新闻列表回显 */
        fun p2vShowBrokerNewsList(refresh:Boolean,list:MutableList<BrokerNewsBean>)
        /**
         * Lets the presenter end the list's loading state; the activity does this with finishAll.
         */
        fun p2vLoadFinish()
    }
    //presenter
    interface Presenter:IBasePresenter
}
