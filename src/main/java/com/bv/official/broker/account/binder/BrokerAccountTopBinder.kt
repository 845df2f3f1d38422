/*
 * Applies the content binder's width rule to the header cells, using perTitleWidth minus 50dp with
 * an 80dp floor; the position argument is not used.
 */
package com.bv.official.broker.account.binder

import android.view.ViewGroup
import com.bv.official.business.binder.spread.LiveSpreadTopBinder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerAccountTopBinder : LiveSpreadTopBinder() {
    override fun updateLayoutWidth(position: Int, root: ViewGroup) {
        root.layoutParams.apply {
            width = maxOf(perTitleWidth - AutoSizeUtils.dp2px(BLAndroidUtils.app(), 50F), AutoSizeUtils.dp2px(BLAndroidUtils.app(), 80F))
            // Writing the params back makes the root view lay out again with the new width.
            root.layoutParams = this
        }
    }
}
