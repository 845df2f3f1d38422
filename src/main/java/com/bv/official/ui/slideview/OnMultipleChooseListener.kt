/*
 * Callback contract that receives the full list of currently chosen content items.
 */
package com.bv.official.ui.slideview

interface OnMultipleChooseListener {
  fun onMultiSelect(selectList: MutableList<SlideTipsContentBean>)
}
