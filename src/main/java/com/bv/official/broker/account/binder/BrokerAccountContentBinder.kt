/*
 * Sizes each content text view of the inherited live-spread table, using the parent's perTextWidth
 * minus 50dp but never below 80dp, and sets a fixed 14dp right padding.
 */
package com.bv.official.broker.account.binder

import androidx.appcompat.widget.AppCompatTextView
import com.bv.official.business.binder.spread.LiveSpreadContentBinder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerAccountContentBinder : LiveSpreadContentBinder() {
    override fun updateWidth(textView: AppCompatTextView, isMin: Boolean) {
        textView.layoutParams.apply {
            // For example, if perTextWidth is 300px and the density turns 50dp into 150px and 80dp
            // into 240px, then 300-150=150 is lifted to the 240px floor.
            width = maxOf(
                perTextWidth - AutoSizeUtils.dp2px(
                    BLAndroidUtils.app(),
                    50F
                ), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 80F)
            )
            // Assigning the params back is what makes the view lay out again; changing the width
            // field alone does not.
            textView.layoutParams = this
        }
        // Only the right padding is replaced; the other three sides keep their current values.
        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            AutoSizeUtils.dp2px(
                BLAndroidUtils.app(),
                14F
            ),
            textView.paddingBottom
        )
    }
}
