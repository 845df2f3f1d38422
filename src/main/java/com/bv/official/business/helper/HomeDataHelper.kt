/*
 * Warms home-screen data off the main thread. Two independent cacheThenRequest streams each
 * overwrite a shared field on every emission, so readers see null until the first value arrives.
 * Errors from the news stream are only printed, and errors from the right-home stream are ignored.
 */
package com.bv.official.business.helper

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.cacheThenRequest
import com.galvenia.common.utils.BLThreadUtils

object HomeDataHelper {

    var homeRightData: RxResponse<RightHomeIndexBean>? = null
    var homeNewsData: RxResponse<RxPageNormal<HomeNewsBean>>? = null

    /**
     * Returns at once; the requests are subscribed on a CPU pool thread.
     */
    fun initData() {
        BLThreadUtils.getCpuPool().execute {
            requestData()
        }
    }

    fun requestData() {
        val homeInfoOb = ApiManager.homeApi.queryHomeInfo(1, 20)
        val homeInfoCache = homeInfoOb.cacheThenRequest()
        homeInfoCache.subscribe({
            homeNewsData = it
        }, {
            it.printStackTrace()
        })

        val rightHomeOb = ApiManager.rightApi.queryRightHome()
        val rightHomeCache = rightHomeOb.cacheThenRequest()
        rightHomeCache.subscribe({
            homeRightData = it
        }, {
        })

    }

}
