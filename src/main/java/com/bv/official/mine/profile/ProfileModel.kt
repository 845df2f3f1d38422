/*
 * Sends the avatar update by delegating directly to ApiManager.mineApi, returning the Observable
 * for the presenter to compose and subscribe.
 */
package com.bv.official.mine.profile

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.mine.MineAvatarParams
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class ProfileModel : ProfileContract.Model {

    override fun p2mUpdateUserAvatar(bean: MineAvatarParams): Observable<RxResponse<String>> {
        return ApiManager.mineApi.updateUserAvatar(bean)
    }

}
