/*
 * Turns an uploaded avatar URL into a server update and reports the outcome to the view. The
 * request from ProfileModel is composed with the base presenter's transformer and lifecycle
 * binding. Errors appear as a toast, a response with sub code 000014 clears the user and opens
 * login, and any other success passes the URL back to the view.
 */
package com.bv.official.mine.profile

import com.bv.official.business.api.param.mine.MineAvatarParams
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber

class ProfilePresenter : ImplBasePresenter<ProfileContract.View>(), ProfileContract.Presenter {
    private val model = ProfileModel()
    override fun v2pUpdateUserAvatar(avatarUrl: String) {
        model.p2mUpdateUserAvatar(MineAvatarParams(avatarUrl))
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {

                override fun onError(e: RxException) {
                    if(false) {
                        view.p2vHideLoading()
                    }
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(t: Any) {
                    if(false) {
                        view.p2vHideLoading()
                    }
                    // Only RxResponse results are checked for the sub code. A success of any other
                    // type goes straight to the view.
                    if (t is RxResponse<*>) {
                        // this sub code sends the user back to login
                        if (t.subCode.equals("000014")) {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            // Returning here skips the view update, so the new avatar is neither
                            // shown nor stored after the session is cleared.
                            return
                        }
                    }
                    // The URL sent to the view is the one originally submitted, not a value read
                    // from the response.
                    requireView.p2vUpdateUserAvatar(avatarUrl)
                }

            })
    }

}
