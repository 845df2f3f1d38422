/*
 * Number-to-text helpers that round through BigDecimal with half-up rounding; null and non-finite
 * inputs become empty strings, and the signed and percent forms are built on toStringAsFixed.
 */
package com.bv.official.common.utils.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字格式化; 空值得到空字符串, 可再用 [toStringWithPlaceholder] 显示占位符.
 */
private fun Number.toBigDecimal(): BigDecimal = when (this) {
    is BigDecimal -> this
    is Float, is Double -> BigDecimal(toString())
    else -> BigDecimal.valueOf(toLong())
}

/** 保留 digits 位小数 (四舍五入), 如 1.25.toStringAsFixed(1) = "1.3" */
fun Number?.toStringAsFixed(digits: Int): String {
    this ?: return ""
    if (this is Double && (isNaN() || isInfinite()) || this is Float && (isNaN() || isInfinite())) return ""
    // A Double is converted from its decimal text, which keeps 1.25 exact, so half-up rounding
    // gives 1.3. At zero digits, -2.5 gives -3.
    return toBigDecimal().setScale(digits, RoundingMode.HALF_UP).toPlainString()
}

/** 四舍五入为整数字符串 */
fun Number?.roundToString(): String = toStringAsFixed(0)

/** 带正负号, 如 3 -> "+3", -3 -> "-3", 0 -> "0" */
fun Int.toStringWithSign(): String = if (this > 0) "+$this" else toString()

/** 保留 digits 位小数并带正号 */
fun Number?.toStringAsFixedWithSign(digits: Int): String {
    val text = toStringAsFixed(digits)
    // The rounded value must also be positive: 0.004 at two digits gives "0.00" with no plus sign.
    return if (text.isNotEmpty() && this!!.toDouble() > 0 && BigDecimal(text).signum() > 0) "+$text" else text
}

/** 比例转百分数, 如 0.853 -> "85%" */
fun Number?.toStringWithPercentSign(): String {
    this ?: return ""
    // 0.853 moves to 85.3 and rounds to 85. A non-finite input becomes null, which leaves only
    // "%".
    return "${(if (toDouble().isFinite()) toBigDecimal().movePointRight(2) else null).roundToString()}%"
}

/** 空字符串显示占位符 "-" */
fun String?.toStringWithPlaceholder(placeholder: String = "-"): String = if (isNullOrEmpty()) placeholder else this
