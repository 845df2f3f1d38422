/*
 * Declares the view, presenter and model roles for submitting a complaint about a broker. The
 * presenter sends a RightAskComplaintParam through the model's Observable request and answers the
 * view with either an error message or the returned ComplaintListBean. It also moves
 * ComplaintCache drafts to and from the model's local storage. The model adds a clear operation
 * that the presenter does not expose to the view.
 */
package com.bv.official.right.submit.complaint

import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.param.right.RightAskComplaintParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

import io.reactivex.rxjava3.core.Observable

interface RightComplaintSubmitContract {

    interface View : IBaseView {

        fun p2vShowSendError(errMsg: String)
        fun p2vShowSendSuccess(complaintBean: ComplaintListBean)

    }

    interface Presenter : IBasePresenter {

        /**
         * P 提起申诉操作
         */
        fun v2pAskComplaint(param: RightAskComplaintParam)

        /**
         * V 读取本地草稿信息
         */
        fun v2pReadCache(): ComplaintCache

        /**
         * V 缓存数据
         */
        fun v2pSaveCache(cache: ComplaintCache)

    }

    interface Model : IBaseModel {

        /**
         * M 申诉信息
         * @param param 请求参数
         */
        fun p2mAskComplaint(param: RightAskComplaintParam): Observable<RxResponse<ComplaintListBean>>

        /**
         * M 缓存数据
         */
        fun p2mSaveCache(cache: ComplaintCache)

        /**
         * M 读取数据
         */
        fun p2mReadCache(): ComplaintCache

        /**
         * M 清除缓存数据
         */
        fun p2mClearCache()
    }
}
