/*
 * Turns epoch-millisecond timestamps into display strings: recent times become relative phrases
 * such as minutes or hours ago, and older ones a date pattern from string resources in the locale
 * from LocalizeManager. String input is parsed to a Long with 0 as the fallback, and zero,
 * negative or unformattable values end up as a dash.
 */
package com.bv.official.common.utils

import android.content.res.Resources
import com.bv.official.common.R
import com.bv.official.common.localize.LocalizeManager
import com.galvenia.common.utils.BLStringUtils.getString
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 格式工具类
 *
 */
object DataFormatUtils {
    const val formatYear = "yyyy"

    /**
     * Units are built up from one second; MILL_DAY is 86,400,000, which still fits in an Int.
     */
    private const val MILL_SEC = 1000
    private const val MILL_MINUTE = 60 * MILL_SEC
    private const val MILL_HOUR = 60 * MILL_MINUTE
    private const val MILL_DAY = 24 * MILL_HOUR
    private const val MILL_WEEK = 7 * MILL_DAY

    private fun getFormatYearMonthDay() = getString(R.string.common_date_format_y_m_d)


    private fun getFormatHourMonthSec() = getString(R.string.common_date_format_h_m_s)

    fun formatMillByNow(mills: String) = formatDateByNow(mills.stringMillToLongMill())

    fun formatMillByNow(mills: Long) = formatDateByNow(mills)

    private fun formatDateByNow(mills: Long): String {
        // A timestamp in the future makes this negative, so it lands in the minutes branch and
        // shows the singular minute phrase.
        val deadline = System.currentTimeMillis() - mills
        when {
            mills <= 0L -> return getString(R.string.common_symbol_dash)
            // Integer division: 150,000 ms gives 2, which uses the plural string with the count; 0
            // or 1 minute uses the singular phrase.
            deadline < MILL_HOUR -> (deadline / MILL_MINUTE).run {
                if (this <= 1) return getString(R.string.common_date_minute_ago)
                return getString(R.string.common_date_minutes_ago, this)
            }
            // 5,400,000 ms (1.5 h) divides to 1 and shows the singular hour phrase; a count
            // appears from 7,200,000 ms on.
            deadline < MILL_DAY -> (deadline / MILL_HOUR).run {
                if (this < 2) return getString(R.string.common_date_hour_ago)
                return getString(R.string.common_date_hours_ago, this)
            }
            else -> try {
                return SimpleDateFormat(getFormatYearMonthDay(), LocalizeManager.currentLanguageLocale()).format(Date(mills))
            } catch (e: Throwable) {
                return "-"
            }
        }
    }

    fun formatMill(mills: Long, format: String = getFormatYearMonthDay()): String {
        return when {
            mills <= 0L -> getString(R.string.common_symbol_dash)
            else -> try {
                SimpleDateFormat(format, LocalizeManager.currentLanguageLocale()).format(Date(mills))
            } catch (e: Throwable) {
                getString(R.string.common_symbol_dash)
            }
        }
    }

    /**
     * Text that isn't a valid Long becomes 0, which the formatters show as a dash.
     */
    private fun String.stringMillToLongMill() = toLongOrNull() ?: 0L


    fun getNowDayMills(resources: Resources?, day: Int, time: Long = System.currentTimeMillis()): String {
        // day is widened to Long before multiplying, because an Int product would overflow past
        // about 24 days. For example, -1 formats the same time yesterday.
        return SimpleDateFormat(getString(R.string.common_date_format_y_m_d1), resources?.configuration?.locale).format(time + day.toLong() * MILL_DAY)
    }
}
