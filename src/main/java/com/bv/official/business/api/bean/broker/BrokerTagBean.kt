/*
 * Holds broker filter tag groups, each a head with its own item list, and flattens the heads'
 * items into one list so callers can read every item or only the selected ones.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

/**
 * Every field is nullable or defaulted, so an instance can be built with no arguments.
 */
data class BrokerTagBean(
    var accountCurrencies: List<BrokerTagLabelItem>? = null,
    var accountCurrenciesLabel: BrokerTagLabelHead? = null,

    var accountTypes: List<BrokerTagLabelItem>? = null,
    var accountTypesLabel: BrokerTagLabelHead? = null,

    var hotTags: List<BrokerTagLabelItem>? = null,
    var hotTagsLabel: BrokerTagLabelHead? = null,

    var payments: List<BrokerTagLabelItem>? = null,
    var paymentsLabel: BrokerTagLabelHead? = null,

    var regulators: List<BrokerTagLabelItem>? = null,
    var regulatorsLabel: BrokerTagLabelHead? = null,

    var tradeInstruments: List<BrokerTagLabelItem>? = null,
    var tradeInstrumentsLabel: BrokerTagLabelHead? = null,

    var leverageListLabel: BrokerTagLabelHead? = null,
    var minDepositUnit: BrokerTagConfig? = null,
    var depositListLabel: BrokerTagLabelHead? = null,
    var feeListLabel: BrokerTagLabelHead? = null,
    var rateListLabel: BrokerTagLabelHead? = null,
    var spreadLabel: BrokerTagLabelHead? = null,
    var countryLabel: BrokerTagLabelHead? = null,

    var version: String = "",
) : Serializable {
    /**
     * Reads items only from the eleven head fields' labelList, not from plain lists such as
     * hotTags; countryLabel and minDepositUnit are not read. A missing head or list adds nothing,
     * duplicates are kept, and each call builds a new list, starting with hot tags.
     */
    fun getAllTagItems(): List<BrokerTagLabelItem> {
        val arrayList = ArrayList<BrokerTagLabelItem>()
        arrayList.addAll(hotTagsLabel?.labelList ?: listOf())
        arrayList.addAll(accountCurrenciesLabel?.labelList ?: listOf())
        arrayList.addAll(accountTypesLabel?.labelList ?: listOf())
        arrayList.addAll(paymentsLabel?.labelList ?: listOf())
        arrayList.addAll(regulatorsLabel?.labelList ?: listOf())
        arrayList.addAll(tradeInstrumentsLabel?.labelList ?: listOf())
        arrayList.addAll(leverageListLabel?.labelList ?: listOf())
        arrayList.addAll(depositListLabel?.labelList ?: listOf())
        arrayList.addAll(feeListLabel?.labelList ?: listOf())
        arrayList.addAll(rateListLabel?.labelList ?: listOf())
        arrayList.addAll(spreadLabel?.labelList ?: listOf())
        return arrayList
    }

    /**
     * Reads each item's selected flag at call time, so the result follows the items' current
     * state.
     */
    fun getAllTagSelectedItems(): List<BrokerTagLabelItem> {
        return getAllTagItems().filter { it.selected }
    }
}
