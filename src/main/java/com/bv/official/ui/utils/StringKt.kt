/*
 * String helpers for links, counted labels, list joining, quoted-URL extraction and truncated
 * decimal text.
 */
package com.bv.official.ui.utils

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.bv.official.ui.R
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import kotlin.math.floor
import kotlin.math.pow

fun String?.checkUrl(): String {
    if (this == null) return "https://"
    val isHttpUrl = URLUtil.isNetworkUrl(this)
    return if (isHttpUrl) this else "https://$this"
}

fun String?.openUrl() {
    // runCatching swallows any failure to start the activity. NEW_TASK is set because the start
    // comes from the application context.
    kotlin.runCatching {
        val app = BLAndroidUtils.app()
        app.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(this.checkUrl())).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }
}

/**
 * 标签+数量
 */
fun String?.appendCountText(count: Int) =
    "$this".plus(if (count == 0) BLResUtils.getString(R.string.common_empty) else " ($count)")


fun List<String>?.joinToStringOrDash() =
    (this ?: emptyList())
        .joinToString(", ")
        .orDash()

/**
 * Returns the first double-quoted http or https value with its quotes stripped; with no match, the
 * whole input comes back.
 */
fun String?.findImgUrl(): String {
    val finelContent = this.orEmpty()
    val regrex = "\"(https://|http://)[\\s\\S]+?\""
    val matchResult = Regex(regrex).find(finelContent)
    return matchResult?.value?.replace("\"", "") ?: finelContent
}


fun String.replaceLine(): String = this.replace("-", " ")

/**
 * 取小数点N位
 */
fun Double?.floorText(precision: Int): String {
    // floor truncates instead of rounding: 1.239 at precision 2 gives floor(123.9) / 100 = 1.23,
    // shown as "1.23", and null gives "0.00".
    val pow = 10.0.pow(precision.toDouble())
    val formatPattern = "%.${precision}f"
    return String.format(formatPattern, floor((this ?: 0.0) * pow) / pow)
}
