/*
 * Declares the model, view and presenter roles for the right list screen. The model returns paged
 * question or complaint results as Observables. The view reports its page type, receives either
 * list with a refresh flag, is told when loading finishes, and supplies its top tags.
 */
package com.bv.official.right.main.list.base

import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.ui.tag.TagKeyValue
import io.reactivex.rxjava3.core.Observable

interface RightListContract {

    interface Model : IBaseModel {

        /**
         * Every parameter has a default, so callers pass only the filters they use; index starts
         * at page 1.
         */
        fun p2mQueryQuestion(
            brokerId: Long? = null,
            brokerName: String? = null,
            key: String? = null,
            order: Int = 1,
            tagId: Int? = null,
            index: Int = 1,
        ): Observable<RxResponse<RxPageNormal<QuestionListBean>>>

        /**
         * Unlike the question query, this takes a page size (default 20) and a status (default 2).
         */
        fun queryComplaintList(
            brokerId: Long? = null,
            tag: Int? = null,
            status: Int = 2,
            keyword: String? = null,
            size: Int = 20,
            index: Int = 1,
        ): Observable<RxResponse<RxPageNormal<ComplaintListBean>>>

    }

    interface View : IBaseView {
        fun p2vPageType() : Int // 0: question, 1: complaint
        fun p2vShowComplaintList(refresh: Boolean, complaintList: List<ComplaintListBean>)
        fun p2vShowQuestionList(refresh: Boolean, questionList: List<QuestionListBean>)

        fun p2vFinishLoad()

        fun onCreateTopTagList() : List<TagKeyValue>
    }

    interface Presenter : IBasePresenter

}
