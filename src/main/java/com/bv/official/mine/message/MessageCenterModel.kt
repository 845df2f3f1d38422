/*
 * Hands the presenter its two network calls through the shared mine API: fetching a page of
 * notices for a type and marking a type's notices read.
 */
package com.bv.official.mine.message

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.mine.MsgCenterBean
import com.bv.official.business.api.param.mine.MsgParam
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class MessageCenterModel : MessageCenterContract.Model {
    override fun p2mGetMsgListData(
        type: Int,
        index: Int,
        size: Int
    ): Observable<RxResponse<MsgCenterBean>> {
        // Type, index and size reach the API unchanged.
        return ApiManager.mineApi.findUserNotice(type, index, size)
    }

    override fun p2mReadByType(type: Int): Observable<RxResponse<String>> {
        return ApiManager.mineApi.readNotice(MsgParam(type))
    }

}
