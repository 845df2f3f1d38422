/*
 * Model that forwards the wrapped nickname to the mine API. It returns that call's Observable
 * without transforming it.
 */
package com.bv.official.mine.edit

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.mine.MineNicName
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

/**
 * 更改昵称
 *
 */
class EditCommonModel : EditCommonContract.Model {

    override fun p2mUpDateUserNicName(nicName: MineNicName): Observable<RxResponse<String>> {
        return ApiManager.mineApi.updateUserNickname(nicName)
    }
}
