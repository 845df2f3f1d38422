/*
 * Declares the message-center contract. The model fetches one page of messages by type, index and
 * size, and marks a type as read. The view receives a page, a failure message or read-all success.
 * The presenter loads data and reads all.
 */
package com.bv.official.mine.message

import com.bv.official.business.api.bean.mine.MsgCenterBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

/**
 * 消息中心：type 1 权益、2 评论、4 系统通知、7 全部
 */
interface MessageCenterContract {

    interface Model : IBaseModel {
        fun p2mGetMsgListData(type: Int, index: Int, size: Int): Observable<RxResponse<MsgCenterBean>>

        fun p2mReadByType(type: Int): Observable<RxResponse<String>>
    }

    interface View : IBaseView {
        fun p2vOnDataResult(bean: MsgCenterBean)

        fun p2vRequestAllNoticeFail(message: String)

        fun p2vReadAllSuccess()
    }

    interface Presenter : IBasePresenter {
        fun loadData()

        fun v2pReadAll()

        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun v2pOnDestroy() {}
    }
}
