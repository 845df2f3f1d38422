/*
 * Serializable item for the slide views, wrapping raw data with an id, selection flag and display
 * fields.
 */
package com.bv.official.ui.slideview

import java.io.Serializable

class SlideTipsContentBean(
  var rawData: Serializable
) : Serializable {
  var id: Long = 0
  var slideSelected = false
  var pinyin = ""
  var slideLogo = ""
  var slideTitle = ""
  var slideDescription = ""
}
