/*
 * Declares the roles for the avatar update. The view hands the presenter an uploaded URL, the
 * model sends it as MineAvatarParams, and the view is called back with that URL after success.
 */
package com.bv.official.mine.profile

import com.bv.official.business.api.param.mine.MineAvatarParams
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface ProfileContract {
    interface Model : IBaseModel {

        fun p2mUpdateUserAvatar(bean: MineAvatarParams): Observable<RxResponse<String>>

    }

    interface View : IBaseView {
        fun p2vUpdateUserAvatar(avatarUrl: String)
    }

    interface Presenter : IBasePresenter {
        fun v2pUpdateUserAvatar(avatarUrl: String)
    }

}
