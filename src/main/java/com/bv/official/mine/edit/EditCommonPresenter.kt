/*
 * Sends the nickname update and ties the request to the view's lifecycle through bindTransformer
 * and bindLifecycle. It then sorts the response by subCode: "000014" sends the user to login and
 * clears stored user info, and "C402100" shows a toast and reports success. Any other code shows
 * the server's message.
 */
package com.bv.official.mine.edit

import com.bv.official.business.api.param.mine.MineNicName
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.mine.R
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * 更改昵称
 *
 */
class EditCommonPresenter : ImplBasePresenter<EditCommonContract.View>(),
    EditCommonContract.Presenter {
    private val model = EditCommonModel()

    override fun v2pUpDateUserNicName(nicName: String) {
        model.p2mUpDateUserNicName(MineNicName(nicName))
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vShowToast(e.message)
                }

                override fun onSuccess(model: RxResponse<String>) {
                    view.p2vHideLoading()
                    // 登录失效，重新登录
                    if ((model is RxResponse<*> && model.subCode == "000014")) {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    // Only sub code C402100 counts as success; any other code shows the server's
                    // message and leaves the screen open.
                    if (model.subCode == "C402100") {
                        ToastUtils.show(BLStringUtils.getString(R.string.me_profile_username_updated))
                        // The name reported back is the string the view sent, not a value read
                        // from the response.
                        requireView.p2vChangeSuccess(nicName)
                    } else {
                        view.p2vShowToast(model.message)
                    }
                }
            })
    }
}
