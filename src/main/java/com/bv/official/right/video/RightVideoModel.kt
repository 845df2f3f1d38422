/*
 * Hands the video id straight to the shared right API and returns its observable unchanged,
 * keeping no state and doing no parsing of its own.
 */
package com.bv.official.right.video

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class RightVideoModel : RightVideoContract.Model {

    override fun p2mQueryRightVideoDetails(id: Long): Observable<RxResponse<RightVideoDetailsBean>> {
        return ApiManager.rightApi.queryRightVideoDetails(id)
    }
}
