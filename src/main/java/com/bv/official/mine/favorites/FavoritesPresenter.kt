/*
 * Loads the user's favorites one page at a time and passes the parsed items to the list base
 * class. loadData asks the model for the `current` page and ties the stream to the presenter's
 * lifecycle before subscribing. On success it first checks the response sub code for a forced
 * re-login, then parses the body into a MineFavoritesListBean. The remaining methods override
 * base-class hooks for the show-list, loading-finished, empty and failure states.
 */
package com.bv.official.mine.favorites

import com.bv.official.business.api.bean.mine.MineFavoritesLIstBeanItem
import com.bv.official.business.api.bean.mine.MineFavoritesListBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.mine.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.util.Locale

class FavoritesPresenter : ImplListPresenter<Any?, FavoritesContract.View>(), FavoritesContract.Presenter {

    private val model = FavoritesModel()

    override fun loadData(isNeedCache: Boolean) {
        // The page index comes from `current` in the list base class. The stream passes through
        // bindTransformer and bindLifecycle so the subscription follows the presenter's lifecycle.
        model.p2mQueryFavorites(11, current)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(data: Any) {
                    view.p2vHideLoading()
                    // Only an RxResponse carries a sub code. On the re-login code, the early
                    // return skips parsing, so no list data reaches dealSuccessData.
                    if (data is RxResponse<*>) {
                        val errCode = data.subCode
                        // This sub code sends the user back to the login screen
                        if ("000014" == errCode) {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                    }
                    // A null, blank or literal "null" body, in any letter case (lowercased with
                    // Locale.ROOT), is replaced by "{}". For example, "NULL" becomes "{}", so Gson
                    // builds an empty bean instead of returning null.
                    val temp =
                        if ((data as RxResponse<*>).bodyMessage.isNullOrBlank()
                            || data.bodyMessage.orEmpty().lowercase(Locale.ROOT) == "null"
                        ) "{}" else data.bodyMessage
                    val baseBean: MineFavoritesListBean =
                        BvGsonParse.GSON.fromJson(temp, object : TypeToken<MineFavoritesListBean>() {}.type)
                    // The bean's data list goes to the base class's dealSuccessData.
                    dealSuccessData(baseBean!!.data)
                }

                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vShowToast(e.message)
                }
            })
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<*>) {
        (requireView as FavoritesContract.View).p2vShowList(refresh, dataList as MutableList<MineFavoritesLIstBeanItem>)
    }

    override fun p2vFinishLoadingUi() {
        (requireView as FavoritesContract.View).p2vLoadFinish()
    }

    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }

    /**
     * An empty result shows a tip through the view's status controller rather than a toast.
     */
    override fun p2vRefreshEmpty() {
        (view as FavoritesContract.View).p2vGetStatusController()
            .showTipView(BLResUtils.getString(R.string.me_favorite_empty))
    }
}
