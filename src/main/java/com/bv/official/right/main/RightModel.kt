/*
 * Supplies the rights home data by forwarding to the rights API held by ApiManager, with no
 * caching or changes of its own.
 */
package com.bv.official.right.main

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

/**
 * 模块名称：权益
 *
 * 模块包名：com.bv.official.right.main
 * 类描述  ：权益 发生数据的网络请求
 *
 */
class RightModel : RightContract.Model {

    override fun p2mQueryRightHome(): Observable<RxResponse<RightHomeIndexBean>> {
        return ApiManager.rightApi.queryRightHome()
    }
}
