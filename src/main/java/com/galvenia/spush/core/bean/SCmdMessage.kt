/*
 * Carries a command plus an optional extra map. setManufacturerCmdData replaces extra with a
 * manufacturer ordinal and a token, and the two getters read those same keys back, so they rely on
 * that layout.
 */
package com.galvenia.spush.core.bean

import com.galvenia.spush.core.constant.CmdEnum
import com.galvenia.spush.core.constant.ManufactureType

data class SCmdMessage(
    val cmd: CmdEnum,
    var extra: Map<String, Any>?
) {

    fun setManufacturerCmdData(manufactureType: ManufactureType, token: String) {
        extra = mapOf(
            "manufactureType" to manufactureType.ordinal,
            "token" to token
        )
    }

    fun getManufactureType(): ManufactureType {
        // Example: an extra holding manufactureType 2 maps to values()[2]; a missing key falls
        // back to UNKNOWN's ordinal.
        val manufacturerType = (extra?.get("manufactureType") as Int?) ?: ManufactureType.UNKNOWN.ordinal
        return ManufactureType.values()[manufacturerType]
    }

    fun getManufactureToken(): String? = extra?.get("token")?.toString()
}
