/*
 * Builds the broker list's sort tabs and resolves the country used for a location tab, reporting
 * both to the view. v2pLoadSortType turns an ordered map of sort codes to labels into
 * BrokerSortTypeBean items, and includes a location tab only when a country is already held. The
 * country comes either from v2pSetSupportBrokerCountry or from a one-time lookup through
 * BrokerModel. On success the presenter caches the country, passes it to the view and asks the
 * view to insert a location tab first. Calling v2pLoadSortType after the country is known includes
 * the location label, while calling it before leaves that tab out.
 */
package com.bv.official.broker.main

import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerSortTypeBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.config.broker.BrokerSortType
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLStringUtils
import java.util.Locale

class BrokerPresenter : ImplBasePresenter<BrokerContract.View>(), BrokerContract.Presenter {

    /**
     * Null until the lookup succeeds or the view supplies a country; once set, later lookups are
     * skipped.
     */
    private var supportBrokerCountry: CommonCountryBean? = null

    /**
     * LinkedHashMap keeps insertion order, so the tabs follow the order of the assignments in
     * v2pLoadSortType.
     */
    private val platforms: LinkedHashMap<Int, String> = LinkedHashMap()
    private val model = BrokerModel()
    /**
     * Sort code the view should preselect; it stays popular unless v2pSetInitSortType is called
     * first.
     */
    private var initSortType = BrokerSortType.ORDER_POPULAR

    override fun v2pSetInitSortType(initSortType: Int) {
        this.initSortType = initSortType
    }

    override fun v2pLoadSortType() {
        // Cleared so every call rebuilds the tabs from scratch.
        platforms.clear()
        platforms[BrokerSortType.ORDER_RECENTLY] = BLStringUtils.getString(R.string.broker_type_lately_browse)
        platforms[BrokerSortType.ORDER_POPULAR] = BLStringUtils.getString(R.string.broker_type_popular)
        supportBrokerCountry?.apply {
            // The location tab shows the country label in upper case, so a label of "uk" becomes
            // "UK".
            platforms[BrokerSortType.ORDER_LOCATION] = label.uppercase(Locale.getDefault())
        }
        platforms[BrokerSortType.ORDER_SCORE] = BLStringUtils.getString(R.string.broker_type_star)
        platforms[BrokerSortType.ORDER_PAYMENT] = BLStringUtils.getString(R.string.broker_type_deposit)
        platforms[BrokerSortType.ORDER_LEVER] = BLStringUtils.getString(R.string.broker_type_max_leverage)
        platforms[BrokerSortType.ORDER_REGULATOR] = BLStringUtils.getString(R.string.broker_type_transaction_stability)
        platforms[BrokerSortType.ORDER_SATISFACTION] = BLStringUtils.getString(R.string.broker_type_rights_satisfied)

        val sortTypes = mutableListOf<BrokerSortTypeBean>()
        platforms.forEach {
            sortTypes.add(BrokerSortTypeBean(it.key, it.value))
        }
        requireView.p2vShowSortTypes(sortTypes, initSortType)
    }

    override fun v2pQuerySupportBrokerCountryByIp() {
        // Once a country is known, repeated calls make no request.
        if (supportBrokerCountry != null) return

        model.p2mQuerySupportBrokerCountryByIp()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<CommonCountryBean>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(t: RxResponse<CommonCountryBean>) {
                    view.p2vHideLoading()
                    // Session no longer valid: send the user back to login
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                        return
                    }
                    // Any other failing sub-code is dropped without notice: nothing is stored and
                    // the view gets no callback.
                    if (!t.isSubCodeSuccess) return

                    val bodyMessage = t.bodyMessage ?: ""
                    supportBrokerCountry = BvGsonParse.GSON.fromJson(
                        bodyMessage.takeIf { it.isNotBlank() && it.lowercase(Locale.ROOT) != "null" } ?: "{}",
                        object : TypeToken<CommonCountryBean>() {}.type
                    )
                    requireView.v2pQuerySupportBrokerCountryByIpSuccess(supportBrokerCountry!!)
                    // This inserts the location tab at the front, whereas v2pLoadSortType places
                    // it after the recent and popular tabs.
                    requireView.p2vInsertFirstSortTypes(
                        BrokerSortTypeBean(
                            BrokerSortType.ORDER_LOCATION,
                            supportBrokerCountry!!.label
                        )
                    )
                }
            })
    }

    override fun v2pSetSupportBrokerCountry(countryBean: CommonCountryBean) {
        supportBrokerCountry = countryBean
        // Unlike the lookup, this path inserts no location tab; a later v2pLoadSortType call picks
        // the country up.
        requireView.v2pQuerySupportBrokerCountryByIpSuccess(supportBrokerCountry!!)
    }

    override fun v2pGetSupportBrokerCountry(): CommonCountryBean? {
        return supportBrokerCountry
    }

    /**
     * Maps a sort code to a statistics name; location, satisfaction and any unknown code give an
     * empty string.
     */
    override fun v2pGetStatisticsName(type: Int): String {
        return when (type) {
            BrokerSortType.ORDER_POPULAR -> "Top_Picks"
            BrokerSortType.ORDER_SCORE -> "Top_Reviewed"
            BrokerSortType.ORDER_PAYMENT -> "Min_Deposit"
            BrokerSortType.ORDER_LEVER -> "Max_Leverage"
            BrokerSortType.ORDER_REGULATOR -> "Licence_Strength"
            BrokerSortType.ORDER_RECENTLY -> "Recent_History"
            else -> ""
        }
    }
}
