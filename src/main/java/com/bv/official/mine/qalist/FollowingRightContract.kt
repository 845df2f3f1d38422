/*
 * Sets the MVP contract for a paged list screen whose rows are QueryAnswerBeanItem objects. The
 * Model returns Observables of paged question or complaint results and of unfollow replies. The
 * Presenter takes unfollow requests by id. The View gets each page through p2vShowList and gets
 * the end of loading, failure and unfollow success as separate callbacks.
 */
package com.bv.official.mine.qalist

import com.bv.official.business.api.bean.mine.QueryAnswerBeanItem
import com.bv.official.business.api.bean.mine.QuestionBean
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface FollowingRightContract {

    interface View : IBaseView {

        /**
         * The implementing fragment branches on this value to choose navigation, unfollow handling
         * and the empty-state message.
         */
        val type: Int

        fun p2vLoadFinish()

        fun p2vLoadFail()

        /**
         * In the fragment, refresh true replaces the whole list and false appends dataList after
         * the rows already shown.
         */
        fun p2vShowList(refresh: Boolean, dataList: MutableList<QueryAnswerBeanItem>)

        fun p2vUnFollowSuccess()
    }

    interface Presenter : IBasePresenter {

        fun v2pUnQuestionFollow(questionId: Long)

        fun v2pUnComplaintFollow(complaintId: Long)

        fun v2pGetStatisticsName(): String
    }

    interface Model : IBaseModel {

        /**
         * These pages hold QuestionBean, not the QueryAnswerBeanItem that p2vShowList accepts, so
         * they need converting before they reach the View.
         */
        fun p2mQueryQuestion(index: Int): Observable<RxResponse<RxPageNormal<QuestionBean>>>

        fun p2mQueryAttentionQuestion(index: Int): Observable<RxResponse<RxPageNormal<QuestionBean>>>

        /**
         * follow is sent along with the page index to the complaint query.
         */
        fun p2mQueryComplain(follow: Int, index: Int): Observable<RxResponse<RxPageNormal<QueryAnswerBeanItem>>>

        fun p2mUnQuestionFollow(followQuestionParam: RightFollowQuestionParam): Observable<RxResponse<String>>

        fun p2mUnComplaintFollow(followComplaintParam: RightFollowComplaintParam): Observable<RxResponse<String>>
    }
}
