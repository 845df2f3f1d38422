/*
 * Keeps broker filter tags cached as JSON under one key in the store reached through BLSpUtils,
 * and refreshes that cache from the server. getAndRefreshTags first hands the caller the cached
 * tags, then fetches fresh ones, stores them through updateJson and calls the caller back a second
 * time only when the version string changed. Reads go through getCacheTagsJson, which falls back
 * to the built-in JSON when nothing is stored, so getCacheTagsBean is always given non-blank input
 * to parse. Both writing and reading the cache use BLJsonUtils, so the stored text is produced and
 * consumed by the same serializer.
 */
package com.bv.official.business.helper.broker

import androidx.fragment.app.FragmentActivity
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerTagBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.LogUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

/**
 * description:交易商筛选标签相关
 */
object BrokerOptionsTagHelper {

    /**
     * Single key shared by updateJson (write) and getCacheTagsJson (read); changing it makes
     * earlier cached tags unreachable, so readers fall back to the built-in JSON.
     */
    private const val CACHE_TAG_KEY = "brokerTags"

    /**
     * The callback can run twice: once at once with cached or built-in tags, and once more after a
     * successful fetch whose version differs. A failed request leaves the caller with only the
     * first result.
     */
    fun getAndRefreshTags(fragmentActivity: FragmentActivity, action: (BrokerTagBean) -> Unit) {
        // Runs before any network work, so the caller can show filters immediately even when
        // offline.
        action(getCacheTagsBean())

        // The version is captured before the request starts, so the later comparison is against
        // what the caller was shown. This parses the cached JSON a second time rather than reusing
        // the bean passed to the action.
        val version = getCacheTagsBean().version

        // Scheduling comes from RxUtils.schedulerTransformer, and the subscription is tied to the
        // given activity through RxUtils.bindLifecycle.
        ApiManager.brokerApi.queryBrokerSearchTag()
            .compose(RxUtils.schedulerTransformer())
            .to(RxUtils.bindLifecycle(fragmentActivity))
            .subscribe(object : BaseSubscriber<RxResponse<BrokerTagBean>>() {
                override fun onSuccess(t: RxResponse<BrokerTagBean>) {
                    // A blank body, or the literal text "null" in any letter case, becomes "{}".
                    // Gson then yields an empty bean rather than a null result, so the cast below
                    // does not fail on a null body.
                    val json = t.bodyMessage
                        .let {
                            if (!it.isNullOrBlank() && it.lowercase() != "null") {
                                it
                            } else {
                                "{}"
                            }
                        }
                    // Parses with BvGsonParse's Gson through a TypeToken, while the cache is
                    // written with BLJsonUtils. The explicit cast is needed because fromJson with
                    // a Type returns an untyped result.
                    val result =
                        BvGsonParse.getGSON().fromJson(json, object : TypeToken<BrokerTagBean>() {}.type) as BrokerTagBean

                    result.also {
                        val newVersion = it.version

                        // The cache is overwritten before the version check, so it holds the
                        // latest server reply even when the version is unchanged and no second
                        // callback fires.
                        updateJson(it)

                        // Only notify again when the server returned a different tag version
                        if (version != newVersion) {
                            // Re-reads the cache instead of passing the parsed result, so the
                            // caller gets the bean as it round-trips through BLJsonUtils. Example:
                            // cached version "v1.0" and server version "v1.1" trigger this call,
                            // while "v1.0" against "v1.0" does not.
                            action(getCacheTagsBean())
                        }
                    }
                }

                // Only logs; the cache and the caller's first result stay as they were, and
                // nothing is retried here.
                override fun onError(e: RxException) {
                    LogUtils.e(BrokerOptionsTagHelper::class.java.simpleName, "Broker tags json update error!")
                }
            })
    }

    /**
     * Public, so other code can replace the cached tags directly; the whole bean is serialized and
     * replaces whatever was stored under the key.
     */
    fun updateJson(brokerTagBean: BrokerTagBean) {
        val json = BLJsonUtils.toJson(brokerTagBean)
        BLSpUtils.getInstance().putString(CACHE_TAG_KEY, json)
    }

    /**
     * Returns the stored JSON, or the built-in JSON when the stored string is blank.
     */
    private fun getCacheTagsJson(): String {
        val json = BLSpUtils.getInstance().getString(CACHE_TAG_KEY)
        // isBlank also treats a whitespace-only stored value as missing, so it is never handed to
        // the parser.
        return if (json.isBlank()) {
            DEFAULT_TAG_JSON
        } else {
            json
        }
    }

    /**
     * Parses on each call, so each caller gets its own bean. Changing that bean does not change
     * the cache unless it is passed back to updateJson.
     */
    fun getCacheTagsBean(): BrokerTagBean = BLJsonUtils.fromJson(getCacheTagsJson(), BrokerTagBean::class.java)

    // Built-in tags used when nothing has been cached yet
    private const val DEFAULT_TAG_JSON = "{\"rateListLabel\":{\"labelName\":\"OVERALL RATING\",\"sort\":2,\"labelList\":[{\"type\":1,\"id\":1,\"name\":\"Outstanding: 9+\"},{\"type\":1,\"id\":2,\"name\":\"Good: 7+\"},{\"type\":1,\"id\":3,\"name\":\"Average: 5+\"},{\"type\":1,\"id\":4,\"name\":\"Poor: 0+\"},{\"type\":1,\"id\":5,\"name\":\"Fake & Scam\"}]},\"depositListLabel\":{\"labelName\":\"MIN DEPOSIT\",\"sort\":10,\"labelList\":[{\"type\":7,\"id\":1,\"name\":\"0-50\"},{\"type\":7,\"id\":2,\"name\":\"51-200\"},{\"type\":7,\"id\":3,\"name\":\"201-500\"},{\"type\":7,\"id\":4,\"name\":\"501-1000\"},{\"type\":7,\"id\":5,\"name\":\"1000+\"}]},\"leverageListLabel\":{\"labelName\":\"LEVERAGE\",\"sort\":11,\"labelList\":[{\"type\":8,\"id\":1,\"name\":\"0-25\"},{\"type\":8,\"id\":2,\"name\":\"26-100\"},{\"type\":8,\"id\":3,\"name\":\"101-400\"},{\"type\":8,\"id\":4,\"name\":\"401-1000\"},{\"type\":8,\"id\":5,\"name\":\"1000+\"}]},\"feeListLabel\":{\"labelName\":\"COMMISSION\",\"sort\":4,\"labelList\":[{\"type\":9,\"id\":1,\"name\":\"0\"},{\"type\":9,\"id\":2,\"name\":\"1-5\"},{\"type\":9,\"id\":3,\"name\":\"6-7\"},{\"type\":9,\"id\":4,\"name\":\"8-10\"},{\"type\":9,\"id\":5,\"name\":\"10+\"}]},\"hotTagsLabel\":{\"labelName\":\"POPULAR FILTERS\",\"sort\":1,\"labelList\":[{\"type\":4,\"id\":412,\"name\":\"USD\"},{\"type\":3,\"id\":330,\"name\":\"Standard Account\"},{\"type\":5,\"id\":377,\"name\":\"Forex/Currencies\"},{\"type\":6,\"id\":478,\"name\":\"Visa\"},{\"type\":7,\"id\":1,\"name\":\"0-50\"},{\"type\":8,\"id\":3,\"name\":\"101-400\"},{\"type\":8,\"id\":4,\"name\":\"401-1000\"},{\"type\":7,\"id\":2,\"name\":\"51-200\"},{\"type\":6,\"id\":475,\"name\":\"Mastercard\"},{\"type\":6,\"id\":479,\"name\":\"Skrill\"}]},\"regulatorsLabel\":{\"labelName\":\"REGULATION\",\"sort\":3,\"labelList\":[{\"type\":2,\"id\":3,\"name\":\"FCA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611555420000\"},{\"type\":2,\"id\":5,\"name\":\"ASIC\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611542501000\"},{\"type\":2,\"id\":2,\"name\":\"CySEC\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611555640000\"},{\"type\":2,\"id\":4,\"name\":\"NFA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611541087000\"},{\"type\":2,\"id\":6,\"name\":\"FINMA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611538818000\"},{\"type\":2,\"id\":15,\"name\":\"FSCA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611553210000\"},{\"type\":2,\"id\":10,\"name\":\"Belize FSC\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611553974000\"},{\"type\":2,\"id\":11,\"name\":\"CIMA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611556214000\"}]},\"accountTypesLabel\":{\"labelName\":\"ACCOUNT TYPE\",\"sort\":7,\"labelList\":[{\"type\":3,\"id\":330,\"name\":\"Standard Account\"},{\"type\":3,\"id\":320,\"name\":\"ECN Account\"},{\"type\":3,\"id\":415,\"name\":\"STP Account\"},{\"type\":3,\"id\":418,\"name\":\"VIP Account\"},{\"type\":3,\"id\":327,\"name\":\"Pro Account\"},{\"type\":3,\"id\":482,\"name\":\"Premium Account\"},{\"type\":3,\"id\":329,\"name\":\"Raw Account\"},{\"type\":3,\"id\":328,\"name\":\"Mini/Micro Account\"},{\"type\":3,\"id\":419,\"name\":\"CFDs Account\"}]},\"accountCurrenciesLabel\":{\"labelName\":\"ACCOUNT CURRENCY\",\"sort\":8,\"labelList\":[{\"type\":4,\"id\":412,\"name\":\"USD\"},{\"type\":4,\"id\":411,\"name\":\"EUR\"},{\"type\":4,\"id\":410,\"name\":\"GBP\"},{\"type\":4,\"id\":408,\"name\":\"JPY\"},{\"type\":4,\"id\":406,\"name\":\"\u200eAUD\"},{\"type\":4,\"id\":407,\"name\":\"CHF\"},{\"type\":4,\"id\":398,\"name\":\"CAD\"},{\"type\":4,\"id\":400,\"name\":\"NZD\"}]},\"tradeInstrumentsLabel\":{\"labelName\":\"TRADING INSTRUMENT\",\"sort\":9,\"labelList\":[{\"type\":5,\"id\":377,\"name\":\"Forex/Currencies\"},{\"type\":5,\"id\":376,\"name\":\"Commodities\"},{\"type\":5,\"id\":366,\"name\":\"CFDs\"},{\"type\":5,\"id\":374,\"name\":\"Precious Metals\"},{\"type\":5,\"id\":373,\"name\":\"Energies\"}]},\"paymentsLabel\":{\"labelName\":\"PAYMENT METHOD\",\"sort\":12,\"labelList\":[{\"type\":6,\"id\":479,\"name\":\"Skrill\"},{\"type\":6,\"id\":478,\"name\":\"Visa\"},{\"type\":6,\"id\":475,\"name\":\"Mastercard\"},{\"type\":6,\"id\":466,\"name\":\"PayPal\"},{\"type\":6,\"id\":477,\"name\":\"Bank/Wire Transfer\"}]},\"spreadLabel\":{\"labelName\":\"SPREAD\",\"sort\":5,\"labelList\":[{\"type\":10,\"id\":1,\"name\":\"Variable Spread\"},{\"type\":10,\"id\":2,\"name\":\"Fixed Spread\"},{\"type\":11,\"id\":1,\"name\":\"Low Spread\"},{\"type\":11,\"id\":2,\"name\":\"Mid-to-high Spread\"}]},\"hotTags\":[{\"type\":4,\"id\":412,\"name\":\"USD\"},{\"type\":3,\"id\":330,\"name\":\"Standard Account\"},{\"type\":5,\"id\":377,\"name\":\"Forex/Currencies\"},{\"type\":6,\"id\":478,\"name\":\"Visa\"},{\"type\":7,\"id\":1,\"name\":\"0-50\"},{\"type\":8,\"id\":3,\"name\":\"101-400\"},{\"type\":8,\"id\":4,\"name\":\"401-1000\"},{\"type\":7,\"id\":2,\"name\":\"51-200\"},{\"type\":6,\"id\":475,\"name\":\"Mastercard\"},{\"type\":6,\"id\":479,\"name\":\"Skrill\"}],\"regulators\":[{\"type\":2,\"id\":3,\"name\":\"FCA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611555420000\"},{\"type\":2,\"id\":5,\"name\":\"ASIC\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611542501000\"},{\"type\":2,\"id\":2,\"name\":\"CySEC\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611555640000\"},{\"type\":2,\"id\":4,\"name\":\"NFA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611541087000\"},{\"type\":2,\"id\":6,\"name\":\"FINMA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611538818000\"},{\"type\":2,\"id\":15,\"name\":\"FSCA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611553210000\"},{\"type\":2,\"id\":10,\"name\":\"Belize FSC\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611553974000\"},{\"type\":2,\"id\":11,\"name\":\"CIMA\",\"flagLogo\":\"https://img.tagcdn.example/stage/image/20210125/ALIOSS/1611556214000\"}],\"accountTypes\":[{\"type\":3,\"id\":330,\"name\":\"Standard Account\"},{\"type\":3,\"id\":320,\"name\":\"ECN Account\"},{\"type\":3,\"id\":415,\"name\":\"STP Account\"},{\"type\":3,\"id\":418,\"name\":\"VIP Account\"},{\"type\":3,\"id\":327,\"name\":\"Pro Account\"},{\"type\":3,\"id\":482,\"name\":\"Premium Account\"},{\"type\":3,\"id\":329,\"name\":\"Raw Account\"},{\"type\":3,\"id\":328,\"name\":\"Mini/Micro Account\"},{\"type\":3,\"id\":419,\"name\":\"CFDs Account\"}],\"accountCurrencies\":[{\"type\":4,\"id\":412,\"name\":\"USD\"},{\"type\":4,\"id\":411,\"name\":\"EUR\"},{\"type\":4,\"id\":410,\"name\":\"GBP\"},{\"type\":4,\"id\":408,\"name\":\"JPY\"},{\"type\":4,\"id\":406,\"name\":\"\u200eAUD\"},{\"type\":4,\"id\":407,\"name\":\"CHF\"},{\"type\":4,\"id\":398,\"name\":\"CAD\"},{\"type\":4,\"id\":400,\"name\":\"NZD\"}],\"tradeInstruments\":[{\"type\":5,\"id\":377,\"name\":\"Forex/Currencies\"},{\"type\":5,\"id\":376,\"name\":\"Commodities\"},{\"type\":5,\"id\":366,\"name\":\"CFDs\"},{\"type\":5,\"id\":374,\"name\":\"Precious Metals\"},{\"type\":5,\"id\":373,\"name\":\"Energies\"}],\"payments\":[{\"type\":6,\"id\":479,\"name\":\"Skrill\"},{\"type\":6,\"id\":478,\"name\":\"Visa\"},{\"type\":6,\"id\":475,\"name\":\"Mastercard\"},{\"type\":6,\"id\":466,\"name\":\"PayPal\"},{\"type\":6,\"id\":477,\"name\":\"Bank/Wire Transfer\"}],\"minDepositUnit\":{\"id\":412,\"value\":\"USD\"},\"version\":\"v1.0\"}"
}
