/*
 * Groups label items under a name and a sort value, with helpers that tolerate a null head.
 * labels() turns a null head into an empty list, so restoreSelectedIds runs safely on a missing
 * head. The list version only sets selected to true, so earlier selections remain.
 * createCountryHead builds a head with one item flagged localCountry and leaves sort at 0, not
 * SORT_COUNTRY.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerTagLabelHead(
    var labelList: List<BrokerTagLabelItem> = mutableListOf(),
    var labelName: String = "",
    var sort: Int = 0,
) : Serializable {

    companion object {
        const val SORT_COUNTRY: Int = -1

        @JvmStatic
        fun BrokerTagLabelHead?.labels(): List<BrokerTagLabelItem> =
            this?.labelList ?: mutableListOf()

        @JvmStatic
        fun BrokerTagLabelHead?.restoreSelectedIds(ids: List<Long>) {
            // A null head yields a new empty list, so the loop changes nothing.
            val list = labels()
            list.restoreSelectedIds(ids)
        }

        // Marks items whose id is in ids as selected; other items are left unchanged.
        @JvmStatic
        fun List<BrokerTagLabelItem>.restoreSelectedIds(ids: List<Long>) {
            for (item in this) {
                // contains scans ids linearly, and duplicate ids have no extra effect.
                if (ids.contains(item.id)) {
                    item.selected = true
                }
            }
        }

        @JvmStatic
        fun createCountryHead(
            labelName: String,
            localCountryLabel: String?,
            localCountryValue: String?
        ): BrokerTagLabelHead =
            BrokerTagLabelHead(
                arrayListOf(
                    BrokerTagLabelItem(
                        localCountry = true,
                        localCountryLabel = localCountryLabel,
                        localCountryValue = localCountryValue
                    )
                ),
                labelName
            )
    }
}
