/*
 * Callback contract that reports one clicked content item together with its position.
 */
package com.bv.official.ui.slideview

interface OnSingleChooseListener {
  fun onClick(content: SlideTipsContentBean, position: Int)
}
