/*
 * Holds a broker account's trading conditions as a serializable data class and derives display
 * strings from them. Each text property joins the MT4 value first and the MT5 value second, mostly
 * through toAccountText. It falls back to the mixed-platform field only when that joined text is
 * blank, then passes the result through orDash. Getters recompute from the mutable fields on every
 * read, so later changes to the fields show up in the next read.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.business.R
import com.bv.official.ui.utils.orDash
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.io.Serializable

/**
 * Every list is nullable but defaults to empty, so the helpers below either treat null as empty
 * (toAccountText) or pass it on as null (toMixText).
 */
data class BrokerAccountBean(
    var accountUnit: List<String>? = emptyList(),
    var brokerId: Long = 0L,
    var brokerName: String = "",
    var centerSymbolList: List<BrokerAccountCenterSymbol>? = emptyList(),
    var ea: Boolean = false,
    var feeList: List<BrokerAccountFee>? = emptyList(),
    var hedging: Boolean = false,
    var id: Long = 0L,
    var instrumentCount: Int = 0,
    var islamic: Boolean = false,
    var marginCallLevel: Double = 0.0,
    var maxLeverage: Int = 0,
    var minDeposit: List<String>? = emptyList(),
    var mixMinTradeVolume: String = "",
    var mixTradePlatformList: List<String>? = emptyList(),
    var mixVarietyList: List<String>? = emptyList(),
    var mt4MinTradeVolume: String = "",
    var mt4TradePlatformList: List<String>? = emptyList(),
    var mt4VarietyList: List<String>? = emptyList(),
    var mt5MinTradeVolume: String = "",
    var mt5TradePlatformList: List<String>? = emptyList(),
    var mt5VarietyList: List<String>? = emptyList(),
    var name: String = "",
    var protection: Boolean = false,
    var scalping: Boolean = false,
    var spreadType: Int = 0,
    var stopOutLevel: Double = 0.0,
    var subscribeId: Long = 0L
) : Serializable {

    /**
     * Any spreadType code other than 1 or 2, including the default 0, gives the dash.
     */
    val spreadTypeText: String
        get() = when (spreadType) {
            // 浮动点差
            1 -> BLResUtils.getString(R.string.home_compare_variable_spread)
            // 固定点差
            2 -> BLResUtils.getString(R.string.home_compare_fixed_spread)
            // 其他（“-”）
            else -> BLStringUtils.getString(R.string.common_symbol_dash)
        }

    private val mt4AccountPlatformText: String
        get() = toAccountText(mt4TradePlatformList, "(MT4) ; ")

    private val mt5AccountPlatformText: String
        get() = toAccountText(mt5TradePlatformList, "(MT5) ")

    val mixPlatformAccountText: String
        get() {
            val result: String?
            val concat = mt4AccountPlatformText + mt5AccountPlatformText
            if (concat.isBlank()) {
                // toMixText yields null for a null list, and orDash receives that null unchanged.
                result = toMixText(mixTradePlatformList)
            } else {
                result = concat
            }
            return orDash(result)
        }

    val mixMinTradeVolumeText: String
        get() {
            // Each part is added only for a non-blank volume, so mt4 "0.01" with a blank mt5 gives
            // "0.01 Lots (MT4) ; ".
            val result = (if (mt4MinTradeVolume.isBlank()) {
                ""
            } else {
                String.format("%s Lots (MT4) ; ", mt4MinTradeVolume)
            }) +
                    if (mt5MinTradeVolume.isBlank()) {
                        ""
                    } else {
                        String.format("%s Lots (MT5) ", mt5MinTradeVolume)
                    }
            // The mixed volume is used only when both platform volumes are blank; if it is blank
            // as well, orDash receives an empty string.
            return orDash(result.ifBlank {
                if (mixMinTradeVolume.isBlank()) {
                    ""
                } else {
                    String.format("%s Lots", mixMinTradeVolume)
                }
            })
        }

    private val mt4VarietyText: String
        get() = toAccountText(mt4VarietyList, "(MT4) ; ")

    private val mt5VarietyText: String
        get() = toAccountText(mt5VarietyList, "(MT5) ")

    val mixVarietyText: String
        get() {
            val result = mt4VarietyText + mt5VarietyText
            // Same fallback rule as the platform text: the mixed list is used only when the
            // combined MT4/MT5 text is blank.
            return orDash(result.ifBlank {
                toMixText(mixVarietyList)
            })
        }

    /**
     * Each fee renders as value then name, so 1.5 and USD give "1.5 USD", with fees joined by
     * commas; a null feeList hands null to orDash.
     */
    val commission: String
        get() = orDash(feeList?.joinToString(", ") { "${it.value} ${it.name}" })

    // A missing or empty list yields the "empty" placeholder text instead of the suffix
    private fun toAccountText(
        list: List<String>?, lastText: String
    ): String = (list ?: emptyList()).joinToString(", ").let { result ->
        if (result.isBlank()) {
            BLResUtils.getString(R.string.common_empty)
        } else {
            result + lastText
        }
    }

    /**
     * Mixed lists are joined with " ; " and carry no platform suffix; a null list gives null.
     */
    private fun toMixText(list: List<String>?): String? = list?.joinToString(" ; ")

}
