/*
 * Supplies the presenter with a page of videos from the right API, requested by the cursor
 * lastSortId, the displayId and the page size.
 */
package com.bv.official.right.video.intro

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class VideoIntroModel : VideoIntroContract.Model {
    override fun p2mQueryRightVideoList(lastSortId: String?, displayId: Long?, size: Int, isNeedCache: Boolean): Observable<RxResponse<RxPageNormal<RightVideoBean>>> {
        // The observable is returned unsubscribed, so the caller decides threading and
        // subscription.
        return ApiManager.rightApi.queryIndexVideo(lastSortId, displayId, size)
    }
}
