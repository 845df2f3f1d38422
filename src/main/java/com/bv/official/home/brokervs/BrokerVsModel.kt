/*
 * Fetches home broker data from the home API and maps the raw JSON body of the response into the
 * list of compare beans that the presenter shows.
 */
package com.bv.official.home.brokervs

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.HomeBrokerBean
import com.bv.official.business.api.bean.home.HomeBrokerCompareBean
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

class BrokerVsModel : BrokerVsContract.Model {
    override fun p2mQueryRecommendBroker(): Observable<List<HomeBrokerCompareBean>> {
        return ApiManager.homeApi.queryHomeBroker()
            .map { response ->
                var dataStr = response.bodyMessage.orEmpty()
                // A blank body or a literal null in any case, such as "NULL", becomes "{}", so
                // Gson builds an empty bean instead of returning null or failing on the
                // dereference below.
                dataStr = if (dataStr.isBlank() || dataStr.lowercase() == "null") {
                    "{}"
                } else {
                    dataStr
                }
                val homeBrokerData = BvGsonParse.GSON.fromJson<HomeBrokerBean>(dataStr, object : TypeToken<HomeBrokerBean>() {}.type)
                // If compareList is missing, for example after the "{}" fallback, the result is an
                // empty list, never null.
                homeBrokerData.compareList.orEmpty()
            }
    }
}
