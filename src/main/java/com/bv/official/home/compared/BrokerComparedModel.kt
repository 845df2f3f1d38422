/*
 * Fetches recommended brokers and comparison data through ApiManager.homeApi. The response's
 * bodyMessage string is parsed into a typed list with the shared Gson instance. A missing, blank
 * or "null" body becomes an empty list, so subscribers receive a list instead of null.
 */
package com.bv.official.home.compared

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerCompareParam
import com.bv.official.business.api.bean.broker.BrokerRecommendedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedNetBean
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

class BrokerComparedModel : BrokerComparedContract.Model {
    override fun p2mGetRecommendedBroker(): Observable<List<BrokerRecommendedBean>> {
        // run only returns the request's Observable; 25 is passed unchanged to recommendedBroker.
        return run {
            ApiManager.homeApi.recommendedBroker(25)
        }.map {
            val resultBody = it.bodyMessage ?: ""
            // The comparison ignores case, so "null", "NULL" and "  " all become "[]".
            val listResult = if (resultBody.isBlank() || resultBody.lowercase() == "null") {
                "[]"
            } else {
                resultBody
            }

            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // BrokerRecommendedBean objects rather than generic maps.
            BvGsonParse.GSON.fromJson<List<BrokerRecommendedBean>>(listResult, object : TypeToken<List<BrokerRecommendedBean>>(){}.type)
        }
    }

    override fun p2mCompareInfo(param: BrokerCompareParam): Observable<List<BrokerVsComparedNetBean>> {
        return ApiManager.homeApi.brokerCompareInfo(param)
            .map {
                val resultBody = it.bodyMessage ?: ""
                val listResult = if (resultBody.isBlank() || resultBody.lowercase() == "null") {
                    "[]"
                } else {
                    resultBody
                }

                // Same empty-body handling and typed parsing as above, here for comparison beans.
                BvGsonParse.GSON.fromJson<List<BrokerVsComparedNetBean>>(listResult, object : TypeToken<List<BrokerVsComparedNetBean>>(){}.type)
            }
    }
}
