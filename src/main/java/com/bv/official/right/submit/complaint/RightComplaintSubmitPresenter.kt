/*
 * Sends a rights complaint through the model and passes the reply to the view. The model also
 * keeps a draft complaint, which the view saves and reads back through this presenter. The draft
 * is cleared only after a send succeeds, so a failed send keeps what the user typed.
 */
package com.bv.official.right.submit.complaint

import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.param.right.RightAskComplaintParam
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.base.mvp.subscribesWithPresenter
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class RightComplaintSubmitPresenter :
    ImplBasePresenter<RightComplaintSubmitContract.View>(), RightComplaintSubmitContract.Presenter {

    private val model = RightComplaintSubmitModel()

    override fun v2pAskComplaint(param: RightAskComplaintParam) {

        // Loading, error toast and login expiry are handled by subscribesWithPresenter
        model.p2mAskComplaint(param).subscribesWithPresenter(
            presenter = this,
            onSuccess = { bean ->
                if (bean.subCode == "C406300") {

                    // Blank, null, or the literal text "null" in any letter case falls back to
                    // "{}", so Gson builds an empty ComplaintListBean instead of returning null.
                    val json = bean.bodyMessage.takeIf { !it.isNullOrBlank() && it.lowercase() != "null" } ?: "{}"

                    val list = BvGsonParse.GSON.fromJson<ComplaintListBean>(json, object : TypeToken<ComplaintListBean>() {}.type)
                    requireView.p2vShowSendSuccess(list)

                    // Cleared after the view is notified, and only on this success path.
                    model.p2mClearCache()
                } else {
                    requireView.p2vShowSendError(bean.message)
                }
            },
            onError = { e ->
                requireView.p2vShowSendError(e.message.orEmpty())
            }
        )
    }


    override fun v2pSaveCache(cache: ComplaintCache) {
        model.p2mSaveCache(cache)
    }

    override fun v2pReadCache(): ComplaintCache {
        return model.p2mReadCache()
    }
}
