/*
 * Loads one page of a broker's related-rights list for the current type and routes the results to
 * the view through the list base class. With caching on, the request is wrapped so that the cache
 * observer can deliver cached data and set hasCache. The success subscriber then parses the live
 * response and reports errors along with that flag.
 */
package com.bv.official.broker.right

import com.bv.official.broker.R
import com.bv.official.business.api.bean.right.RightListBean
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLStringUtils

import io.reactivex.rxjava3.core.Observable

class BrokerRightPresenter : ImplListPresenter<RightListBean, BrokerRightContract.View>(), BrokerRightContract.Presenter {

    private val model = BrokerRightModel()

    /**
     * Becomes true once the cache observer delivers a non-empty list, and is passed to
     * dealErrorData when the request fails.
     */
    var hasCache = false

    var brokerId = ""

    /**
     * Only RELATED_RIGHTS_QUESTION selects questions, and any other value selects complaints in
     * both parsing paths.
     */
    var type = RELATED_RIGHTS_QUESTION

    companion object {
        const val RELATED_RIGHTS_QUESTION = 4
        const val RELATED_RIGHTS_COMPLAIN = 5
    }

    override fun loadData(isNeedCache: Boolean) {
        var observable: Observable<Any> = model.p2mRelatedRights(brokerId, current, type) as Observable<Any>
        if (isNeedCache) {
            observable = Observable.create(BrokerRightCacheSubscriber(observable, true, this, this))
        }
        observable.compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(BrokerRightSuccessSubscriber(
                true, this,
                true, this, this, this)
            )
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<RightListBean>) {
        requireView.p2vShowDataList(refresh, dataList)
    }

    override fun p2vFinishLoadingUi() {
        requireView.p2vLoadFinish()
    }

    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }

}
