/*
 * Horizontal scroll container that reports each scroll-position change to a replaceable callback,
 * which does nothing by default.
 */
package com.bv.official.ui.scrollview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class UiHorizontalScrollView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {
  var onScrollChanged: (
    l: Int,
    t: Int,
    oldl: Int,
    oldt: Int
  ) -> Unit = { _, _, _, _ -> }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Runs after super, so the callback sees the already-updated scroll state.
    onScrollChanged.invoke(l, t, oldl, oldt)
  }
}
