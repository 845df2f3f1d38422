/*
 * Implements the ranking Model by handing every call straight to ApiManager.rightApi. It adds no
 * caching, mapping or scheduling, so threading and error handling are left to whoever subscribes.
 */
package com.bv.official.right.rank

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.RightRankBean
import com.bv.official.business.api.bean.right.RightRankDynamicBean
import com.bv.official.business.api.bean.right.RightRankPeriodBean
import com.bv.official.business.api.param.right.RightRankAddDynamicParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

/**
 * 功能：排行榜页面
 */
class RightRankModel : RightRankContract.Model {

    /**
     * Returns the period list Observable exactly as the API gives it.
     */
    override fun p2mQueryRankPeriodList(): Observable<RxResponse<RxPageNormal<RightRankPeriodBean>>> {
        return ApiManager.rightApi.queryRankPeriodList()
    }

    /**
     * Passes period and size through unchanged to the dynamic list endpoint.
     */
    override fun p2mQueryRankDynamicList(period: Long, size: Int): Observable<RxResponse<RxPageNormal<RightRankDynamicBean>>> {
        return ApiManager.rightApi.queryRankDynamicList(period, size)
    }

    /**
     * The param object is forwarded as is; the response type matches the step list.
     */
    override fun p2mPostRankDoLikeHateAction(param: RightRankAddDynamicParam): Observable<RxResponse<RxPageNormal<RightRankDynamicBean>>> {
        return ApiManager.rightApi.postRankDoLikeHateAction(param)
    }

    /**
     * Rank content comes from the queryIndexRank endpoint, with periodId and size passed through
     * unchanged.
     */
    override fun p2mQueryRankList(periodId: Long, size: Int): Observable<RxResponse<RightRankBean>> {
        return ApiManager.rightApi.queryIndexRank(periodId, size)
    }

}
