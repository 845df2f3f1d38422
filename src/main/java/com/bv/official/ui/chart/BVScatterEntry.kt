/*
 * An Entry whose color comes from the sign of y. Positive, negative and zero y each map to a
 * different color resource, which is resolved again on every read.
 */
package com.bv.official.ui.chart

import com.bv.official.ui.R
import com.github.mikephil.charting.data.Entry
import com.galvenia.common.utils.BLResUtils

class BVScatterEntry(x: Float, y: Float, data: Any?) : Entry(x, y, data) {
  val entryColor: Int get() = getLegendColor(y)

  private fun getLegendColor(y: Float): Int {
    return BLResUtils.getColor(
      when {
        y > 0 -> R.color.ui_theme_c0
        y < 0 -> R.color.ui_status_link
        else -> R.color.ui_system_c4
      }
    )
  }
}
