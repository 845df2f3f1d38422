/*
 * Vertical nested-scrolling container that reports each scroll-position change to a replaceable
 * callback, which does nothing by default.
 */
package com.bv.official.ui.scrollview

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class UiVerticalScrollView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {
  var onScrollChanged: (
    l: Int,
    t: Int,
    oldl: Int,
    oldt: Int
  ) -> Unit = { _, _, _, _ -> }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Invoked after super has handled the change, passing the new and old offsets.
    onScrollChanged.invoke(l, t, oldl, oldt)
  }
}
