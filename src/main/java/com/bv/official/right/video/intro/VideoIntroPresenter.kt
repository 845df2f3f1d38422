/*
 * Loads a video's right-video items page by page through the model and sends results and loading
 * state to the view. loadData asks pQueryLastSortId for a cursor taken from the items the view
 * already holds. It then passes the parsed list to the base class's dealSuccessData, or the
 * failure to dealErrorData, and the base calls back into the p2v methods.
 */
package com.bv.official.right.video.intro

import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.base.mvp.subscribesWithPresenter

class VideoIntroPresenter(val videoId: Long) :
    ImplListPresenter<Any?, VideoIntroContract.View>(), VideoIntroContract.Presenter {
    private val model = VideoIntroModel()

    var size = 20

    override fun loadData(isNeedCache: Boolean) {
        val lastSortIdStr = pQueryLastSortId(current)
        model.p2mQueryRightVideoList(lastSortIdStr, videoId, size, isNeedCache)
            .subscribesWithPresenter(this, onError = {
                dealErrorData(it)
            }) {
                //分页处理
                val list = it.requireBody<RxPageNormal<RightVideoBean>>().data ?: emptyList()

                dealSuccessData(list)
            }
    }

    override fun pQueryLastSortId(page: Int): String? {
        // The first page is requested with no cursor, so it starts from the top.
        if (page == 1) return null

        val allData = (requireView as VideoIntroContract.View).p2vQueryAllData()
        // With page 3 and size 20, the item at index 59 is used. If the view holds fewer items,
        // the last one held is used instead. An empty list yields a null cursor.
        val lastItem = allData.getOrNull(page * size - 1) ?: allData.lastOrNull()
        return lastItem?.lastSortId
    }

    override fun p2vShowList(refresh: Boolean, dataList: List<*>) {
        (requireView as VideoIntroContract.View).p2vShowRightVideoList(refresh, dataList as List<RightVideoBean>)
    }

    override fun p2vFinishLoadingUi() {
        (requireView as VideoIntroContract.View).v2pFinishAll()
    }

    override fun p2vRefreshEmpty() {
        (requireView as VideoIntroContract.View).p2vRefreshEmpty()
    }

    override fun p2vRefreshError(message: String?) {
        (requireView as VideoIntroContract.View).p2vRefreshError(message ?: "")
    }

    override fun p2vLoadMoreEmpty() {
    }

    override fun p2vLoadMoreFail() {
    }
}
