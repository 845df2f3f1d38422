/*
 * Fallback and formatting extensions that mostly swap a null or blank value for a fixed
 * placeholder string.
 */
package com.bv.official.ui.utils

fun String?.orBlank(default: String = "-") = if (this.isNullOrBlank()) default else this

fun String?.orDash() = if (this.isNullOrBlank()) "-" else this

/** Same as [orDash] called as orDash(text). */
@JvmName("orDashOf")
fun orDash(text: String?) = text.orDash()

fun String?.orZero() = if (this.isNullOrBlank()) "0" else this

fun String?.orFloatZero() = if (this.isNullOrBlank()) "0.0" else this

/**
 * Null becomes 0.0, giving "0.0"; 1.5f gives "1.5".
 */
fun Float?.orFloatZero() = (this ?: 0.0).toString()


fun String?.orBrokersView() = if (this.isNullOrBlank()) "Brokersview" else this


/**
 * "New York" becomes "New_York_"; an empty string stays empty.
 */
fun String.addUnder() = buildString {
    if (this@addUnder.isNotEmpty()) {
        append(this@addUnder.replace(" ", "_"))
        append("_")
    }
}


/**
 * Null or non-numeric text counts as 0.0 on either side: "5".trend("3") returns 1111, and
 * "abc".trend("2") returns -1111.
 */
fun String?.trend(oldValueStr: String?): Int{
    val valueDouble = this?.toDoubleOrNull() ?: 0.0
    val oldValueDouble = oldValueStr?.toDoubleOrNull() ?: 0.0
    val difference = valueDouble - oldValueDouble
    return when {
        difference > 0 -> 1111
        difference < 0 -> -1111
        else -> 0
    }
}
