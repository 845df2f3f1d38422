/*
 * Two-tab red/black switch inflated from a view binding. Tapping a label highlights it and then
 * passes its tab constant to onClickTabListener. selectTab only changes colours, so callers can
 * set the shown tab directly without firing the listener. The chosen tab gets a solid colour and
 * the other a faint tint.
 */
package com.bv.official.ui.redblack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewRedBlackBinding
import com.bv.official.ui.utils.getColor

class RedBlackView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                             defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle) {
    companion object {
        const val TAB_RED = 1
        const val TAB_BLACK = 2
    }

    /**
     * Inflating with this as parent attaches the layout to this view. The click lambdas read
     * onClickTabListener at click time, so setting the listener later still takes effect.
     */
    private val binding = UiViewRedBlackBinding.inflate(LayoutInflater.from(context), this).also { binding ->
        binding.tvRed.setOnClickListener { onClickTab(TAB_RED) }
        binding.tvBlack.setOnClickListener { onClickTab(TAB_BLACK) }
    }

    var onClickTabListener: (Int) -> Unit = {}

    fun setRedText(redText: String) {
        binding.tvRed.text = redText
    }

    fun setBlackText(blackText: String) {
        binding.tvBlack.text = blackText
    }

    /**
     * Values other than TAB_RED and TAB_BLACK leave both backgrounds unchanged.
     */
    fun selectTab(whichTab: Int) {
        if (whichTab == TAB_RED) {
            binding.tvRed.setBackgroundColor(getColor(R.color.ui_color_cb3959))
            binding.tvBlack.setBackgroundColor(0x26333333)
        }

        if (whichTab == TAB_BLACK) {
            binding.tvRed.setBackgroundColor(0x26CB3959)
            binding.tvBlack.setBackgroundColor(getColor(R.color.ui_text_c1))
        }
    }

    /**
     * The highlight is applied before the listener runs, so the listener already sees the new
     * selection.
     */
    fun onClickTab(whichTab: Int) {
        selectTab(whichTab)
        onClickTabListener(whichTab)
    }
}
