/*
 * Immutable holder for a title, up to two legend rows (title, value and color int) and a
 * description. Every field except title defaults to null.
 */
package com.bv.official.ui.chart

data class MarkerData(
  // 标题
  val title: CharSequence?,
  // 图例标题1
  val legendTitle1: CharSequence? = null,
  // 图例值1
  val legendValue1: CharSequence? = null,
  // 图例标题2
  val legendTitle2: CharSequence? = null,
  // 图例值2
  val legendValue2: CharSequence? = null,
  val desc: CharSequence? = null,
  // 图例颜色1
  val legendColor1: Int? = null,
  // 图例颜色2
  val legendColor2: Int? = null,
)
