/*
 * Implements the spread model. It forwards the symbol and overview queries to the spread API,
 * opens the zmq live spread stream through the shared helper, and measures title widths. It also
 * re-sorts an overview's broker rows inside an Observable, so that work runs only when the
 * Observable is subscribed.
 */
package com.bv.official.home.spread

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.api.bean.home.SpreadSymbolBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.config.home.SpreadSort
import com.bv.official.business.zmq.ZmqSpreadHelper
import com.bv.official.ui.utils.calTextWidthWithPadding
import com.galvenia.common.utils.BLAndroidUtils
import io.reactivex.rxjava3.core.Observable
import me.jessyan.autosize.utils.AutoSizeUtils

class LiveSpreadModel : LiveSpreadContract.Model {
    override fun p2mQuerySpreadSymbol(): Observable<RxResponse<List<SpreadSymbolBean>>> {
        return ApiManager.spreadApi.querySpreadSymbol() as Observable<RxResponse<List<SpreadSymbolBean>>>
    }

    override fun p2mQuerySpreadOverview(
        brokerIds: Array<Long>?,
        symbolId: String?,
        sort: Int
    ): Observable<RxResponse<SpreadOverviewBean>> {
        return ApiManager.spreadApi.querySpreadOverview(brokerIds, symbolId, sort)
    }

    override fun p2mSortBrokersByNameOrAvg(
        overviewBean: SpreadOverviewBean,
        sort: Int,
        sortByBrokerNameOrAvg: Boolean
    ): Observable<SpreadOverviewBean> {
        // Sorting runs on subscription and treats a null list as empty. It writes the sorted list
        // back into the passed bean, then emits that same bean once and completes. An exception
        // thrown inside the create block is delivered to the subscriber as onError.
        return Observable.create { emitter ->
            overviewBean.dataList = (overviewBean.dataList ?: emptyList()).sortedWith { o1, o2 ->
                if (sortByBrokerNameOrAvg) {
                    // sort == 3: ascending
                    return@sortedWith if (sort == SpreadSort.SORT_UP) {
                        o1.leftTitle.compareTo(o2.leftTitle)
                    } else {
                        o2.leftTitle.compareTo(o1.leftTitle)
                    }
                }

                // Averages that cannot be parsed count as 0.0. The difference is scaled by 10000
                // and truncated to Int, so 2.0 vs 1.5 gives 5000. Gaps under 0.0001, such as
                // 1.00005 vs 1.0, give 0 and keep their existing order, because sortedWith is
                // stable.
                val v1 = o1.averageOfDay.toDoubleOrNull() ?: 0.0
                val v2 = o2.averageOfDay.toDoubleOrNull() ?: 0.0
                if (sort == SpreadSort.SORT_UP) {
                    return@sortedWith ((v1 - v2) * 10000).toInt()
                }
                return@sortedWith ((v2 - v1) * 10000).toInt()
            }
            emitter.onNext(overviewBean)
            emitter.onComplete()
        }
    }

    override fun p2mSubLiveSpreadZmq(): Observable<ZmqSpreadHelper.LiveSpreadZmqBean> {
        return ZmqSpreadHelper.getInstance().createZmq()
    }

    override fun p2mGetTopMaxTitleWidth(fontSizeSp: Float, topTitles: List<String>): Int {
        // The padding passed to the width helper is 28dp converted to pixels using the application
        // context.
        return topTitles.calTextWidthWithPadding(fontSizeSp,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 28))
    }
}
