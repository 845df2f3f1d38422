/*
 * Fetches brokers or countries from the server and converts them into SlideTipsContentBean lists
 * for the selector. Each method maps its API response the same way: it takes the JSON text in
 * bodyMessage, parses it with Gson into that endpoint's bean type, then copies id, title and, for
 * brokers, the logo into new SlideTipsContentBean items. A body that is empty, blank or the word
 * "null" becomes an empty JSON value first, so the caller gets an empty list.
 */
package com.bv.official.business.global.activity.selector

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.home.SpreadAllBrokerListBean
import com.bv.official.business.api.bean.home.SpreadBrokerListBean
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.bv.official.ui.utils.replaceLine
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

class SelectorModel : SelectorContract.Model {

    override fun p2mQuerySpreadBroker(): Observable<List<SlideTipsContentBean>> {
        return ApiManager.spreadApi.querySpreadBroker().map { response ->
            val brokerList = mutableListOf<SlideTipsContentBean>()

            // data
            response.bodyMessage.apply {
                // Gson returns null for an empty or "null" input, so a blank or "null" body (in
                // any case, such as "NULL") is replaced with "{}". That gives a bean to read, and
                // the list stays empty.
                val responseBodyJson = if (isNullOrBlank() || this.lowercase() == "null") {
                    "{}"
                } else {
                    this
                }

                val spreadBrokerListBean = BvGsonParse.gson.fromJson<SpreadBrokerListBean>(
                    responseBodyJson,
                    object : TypeToken<SpreadBrokerListBean>() {}.type)

                // add
                spreadBrokerListBean.brokerList?.forEach {
                    brokerList.add(
                        SlideTipsContentBean(it).apply {
                            id = it.id

                            slideLogo = it.image

                            // 格式化字符串
                            slideTitle = it.name.orEmpty().replaceLine()
                        }
                    )
                }

            }

            // This list is what the Observable emits. It is empty when the response has no
            // brokers.
            return@map brokerList

        }


    }

    override fun p2mQuerySpreadAllBroker(type: Int): Observable<List<SlideTipsContentBean>> {
        // The type argument is passed through unchanged as the second parameter. The first
        // argument is always 0.
        return ApiManager.spreadApi.searchBrokerName(0, type).map { response ->
            val brokerList = mutableListOf<SlideTipsContentBean>()

            // data
            response.bodyMessage.apply {
                // The response here is a JSON array, so the fallback is "[]", which parses to an
                // empty list.
                val responseBodyJson = if (isNullOrBlank() || this.lowercase() == "null") {
                    "[]"
                } else {
                    this
                }

                // The TypeToken keeps the List element type, which erasure would otherwise lose,
                // so Gson builds SpreadAllBrokerListBean items.
                val spreadAllBrokerListBeans =
                    BvGsonParse.gson.fromJson<List<SpreadAllBrokerListBean>>(
                        responseBodyJson,
                        object : TypeToken<List<SpreadAllBrokerListBean>>() {}.type
                    )

                // add
                spreadAllBrokerListBeans.forEach {
                    brokerList.add(
                        SlideTipsContentBean(it).apply {
                            id = it.id

                            // This endpoint supplies the logo in logo and the title in value,
                            // while the other broker query uses image and name.
                            slideLogo = it.logo

                            // 格式化字符串
                            slideTitle = it.value.orEmpty().replaceLine()
                        }
                    )
                }

            }

            return@map brokerList

        }
    }

    /**
     * Country entries get only an id and a title. No logo is set, and the label is used as given,
     * with no orEmpty or replaceLine.
     */
    override fun p2mQueryCountry(): Observable<List<SlideTipsContentBean>> {
        return ApiManager.commonApi.queryCountryList().map { response ->
            val countryList = mutableListOf<SlideTipsContentBean>()

            // data
            response.bodyMessage.apply {
                // Same empty-body guard as the broker list query: "[]" makes the result an empty
                // list.
                val responseBodyJson = if (isNullOrBlank() || this.lowercase() == "null") {
                    "[]"
                } else {
                    this
                }

                val commonCountryBeanList =
                    BvGsonParse.gson.fromJson<List<CommonCountryBean>>(
                        responseBodyJson,
                        object : TypeToken<List<CommonCountryBean>>() {}.type
                    )

                // add
                commonCountryBeanList.forEach {
                    countryList.add(
                        SlideTipsContentBean(it).apply {
                            id = it.id

                            slideTitle = it.label
                        }
                    )
                }

            }

            return@map countryList

        }


    }
}
