/*
 * Holds the filter and paging state for a broker search, and updates it in place as filter tags
 * are selected or cleared. The public operateParam reads a tag's type and routes it to the
 * matching id list. The one exception is the country tag, which instead overwrites the country
 * label and code. The private overload adds an id on selection and removes it on deselection. Each
 * list therefore records which tags in its category are currently selected, with each id at most
 * once.
 */
package com.bv.official.business.api.param.broker

import com.bv.official.business.api.bean.broker.BrokerTagLabelItem
import com.bv.official.business.config.broker.BrokerTagType
import java.io.Serializable

/**
 * Paging defaults are index 1 and size 20. Every id list starts out empty.
 */
data class InquirePlatformWholeParams(
    var countryCode: String? = null,
    var keyword: String? = null,
    var index: Int = 1,
    var order: Int = 1,
    var size: Int = 20,
    var accountTypeIdList: MutableList<Long> = mutableListOf(),
    var accountUnitIdList: MutableList<Long> = mutableListOf(),
    var accountVarietyIdList: MutableList<Long> = mutableListOf(),
    var exceptIds: MutableList<Long> = mutableListOf(),
    var feeList: MutableList<Long> = mutableListOf(),
    var maxLeverageList: MutableList<Long> = mutableListOf(),
    var minDepositList: MutableList<Long> = mutableListOf(),
    var paymentIdList: MutableList<Long> = mutableListOf(),
    var regulatorIdList: MutableList<Long> = mutableListOf(),
    var scoreRatingList: MutableList<Long> = mutableListOf(),
    var spreadLevel: MutableList<Long> = mutableListOf(),
    var spreadType: MutableList<Long> = mutableListOf()
) : Serializable {

    /**
     * This is declared in the class body rather than the constructor, so data-class equals,
     * hashCode, copy and toString ignore it.
     */
    var countryLabel: String? = null


    /**
     * 参数类型：TYPE   全部 = 0x00000000  LEVEL = 0x00000001
     *                                  REGULATOR = 0x00000002
     *                                  ACCOUNT_TYPE = 0x00000003
     *                                  ACCOUNT_UNIT = 0x00000004
     *                                  ACCOUNT_VARIETY = 0x00000005
     *                                  PAYMENT = 0x00000006
     *                                  MIN_DEPOSIT = 0x00000007
     *                                  MAX_LEVERAGE = 0x00000008
     *                                  FEE = 0x00000009
     *                                  SPREAD_TYPE = 0x0000000a
     *                                  SPREAD_LEVEL = 0x0000000b
     *
     * @param tagItem
     */
    fun operateParam(tagItem: BrokerTagLabelItem) {
        val id = tagItem.id
        val isChecked = tagItem.selected
        // Any tag type not listed here falls through to the empty else branch, leaving all
        // parameters unchanged.
        when (tagItem.type) {
            // The selected flag is not read here, so a country tag always replaces the current
            // label and code.
            BrokerTagType.TAG_LOCAL_TYPE_COUNTRY -> {
                countryLabel = tagItem.localCountryLabel
                countryCode = tagItem.localCountryValue
            }
            BrokerTagType.TAG_TYPE_RATING -> {
                operateParam(scoreRatingList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_REGULATOR -> {
                operateParam(regulatorIdList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_ACCOUNT_TYPE -> {
                operateParam(accountTypeIdList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_ACCOUNT_CURRENCY -> {
                operateParam(accountUnitIdList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_TRADE_VARIETY -> {
                operateParam(accountVarietyIdList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_PAYMENT -> {
                operateParam(paymentIdList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_DEPOSIT -> {
                operateParam(minDepositList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_LEVER -> {
                operateParam(maxLeverageList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_FEE -> {
                operateParam(feeList, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_SPREAD_TYPE -> {
                operateParam(spreadType, isChecked, id)
            }
            BrokerTagType.TAG_TYPE_SPREAD_LEVEL -> {
                operateParam(spreadLevel, isChecked, id)
            } else -> {}
        }
    }

    /**
     * Callers pass the actual list field, so the change lands directly in this object's state.
     */
    private fun operateParam(
        paramList: MutableList<Long>,
        isChecked: Boolean,
        id: Long
    ) {
        // With a list of [3], selecting id 3 leaves [3], selecting id 5 gives [3, 5], and clearing
        // id 7 leaves the list unchanged.
        if (isChecked) {
            //添加参数
            if (paramList.contains(id)) {
                return
            }
            paramList.add(id)
        } else {
            //移除参数
            if (paramList.contains(id)) {
                // Because id is a Long rather than an Int, this call removes by value, not by
                // index.
                paramList.remove(id)
            }
        }
    }

}
