/*
 * Binds one spread data row into a set of value cells. convert writes the sell, buy, spread, daily
 * average, swap, max-spread and stops-level values, sizes each cell through updateWidth, tints the
 * three price cells with the row's trend colours, stripes the background by position and hides
 * optional columns. perTextWidth and the three hide flags are public state that convert reads on
 * every bind, so a change reaches only rows bound after it.
 */
package com.bv.official.business.binder.spread

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.databinding.BusinessLiveSpreadItemBinding
import com.bv.official.ui.utils.orBlank
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.max

open class LiveSpreadContentBinder : BaseItemBinder<SpreadOverviewBean.Data, BaseViewHolder>() {

    /**
     * Cell width in pixels before the 24dp deduction in updateWidth; at its default of 0 every
     * cell falls back to the 80dp floor.
     */
    var perTextWidth = 0
    var hideBuyItem = false
    var hideMaxSpread = false
    var hideStopsLevel = false


    override fun convert(holder: BaseViewHolder, data: SpreadOverviewBean.Data) {
        val binding = BusinessLiveSpreadItemBinding.bind(holder.itemView).apply {
            tvSell.text = data.sell.orBlank()
            tvBuy.text = data.buy.orBlank()
            tvSpread.text = data.spread.orBlank()
            tvAvg.text = data.averageOfDay
            tvSwapLong.text = data.swapLong.toString()
            tvSwapShort.text = data.swapShort.toString()
            tvMaxSpread.text = data.maxSpreadOfDay.toString()
            tvLimitStop.text = data.stopsLevel.toString()
            updateWidth(tvSell, true)
            updateWidth(tvBuy, true)
            updateWidth(tvSpread, true)
            updateWidth(tvAvg)
            updateWidth(tvSwapLong)
            updateWidth(tvSwapShort)
            updateWidth(tvMaxSpread)
            updateWidth(tvLimitStop)
            tvSell.setTextColor(data.sellTrendColor)
            tvBuy.setTextColor(data.buyTrendColor)
            tvSpread.setTextColor(data.spreadTrendColor)

            // Odd positions get the light grey ui_white_f8 and even ones white, so rows 0, 1, 2
            // read white, grey, white; NO_POSITION (-1) gives -1 % 2 == -1 and so stays white.
            root.setBackgroundColor(
                if (holder.bindingAdapterPosition % 2 == 1)
                    BLResUtils.getColor(R.color.ui_white_f8)
                else
                    Color.WHITE
            )

            // isVisible = false sets GONE, so a hidden column collapses instead of leaving an
            // empty gap in the row.
            tvBuy.isVisible = !hideBuyItem
            tvMaxSpread.isVisible = !hideMaxSpread
            tvLimitStop.isVisible = !hideStopsLevel

            // only the last row shows the bottom line
            vBottomLine.isVisible =
                holder.absoluteAdapterPosition == adapter.itemCount - 1
        }
    }

    /**
     * Width is perTextWidth minus 24dp, floored at 80dp: where 1dp is 2px, perTextWidth 300 gives
     * max(252, 160) = 252px and perTextWidth 150 gives max(102, 160) = 160px. Right padding is
     * forced to 14dp while the other three paddings are kept.
     */
    open fun updateWidth(textView: AppCompatTextView, isMin: Boolean = false) {
        val layoutParams = textView.layoutParams
        layoutParams.width = max(
            perTextWidth - AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 80)
        )
        // Assigning the params back through the setter is what requests a relayout with the new
        // width; changing the width field alone would not.
        textView.layoutParams = layoutParams
        val paddingRight = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 14)
        textView.setPadding(
            textView.paddingLeft, textView.paddingTop,
            paddingRight, textView.paddingBottom
        )
    }


    /**
     * Inflated with attachToParent false so the RecyclerView attaches the row itself; convert
     * later binds the same layout onto this view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            BusinessLiveSpreadItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }
}
