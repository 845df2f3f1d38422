/*
 * Shows a row of up to three overlapping circular broker icons next to a tip line with the update
 * count. Assigning updateBrokers clears the icon FrameLayout and rebuilds it from the list.
 * Assigning updateNumber rebuilds the tip text with the number styled in a highlight colour. The
 * two properties are independent and can be set in any order.
 */
package com.bv.official.business.widget.home

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewHomeNewUpdateBinding
import com.bv.official.ui.glide.GlideHelper.loadImage
import com.bv.official.ui.utils.UiUtils
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx
import de.hdodenhof.circleimageview.CircleImageView

class HomeNewUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private val binding = BusinessViewHomeNewUpdateBinding.inflate(LayoutInflater.from(context), this)

    var updateBrokers: ArrayList<*> = arrayListOf<Any>()
        set(value) {
            field = value
            // Without clearing first, each assignment would stack new circles on top of the old
            // ones.
            binding.flIcons.removeAllViews()
            fillBrokerIcons(value)
        }

    private fun fillBrokerIcons(icons: ArrayList<*>) {
        // An empty list leaves the icon area blank.
        if (icons.isEmpty()) return
        // More than two brokers: show the first two plus a placeholder circle
        (if (icons.size > 2)
            arrayListOf(icons[0], icons[1], R.drawable.ui_shape_circle)
        else icons).reversed().forEachIndexed { index, b ->
            val circleImageView = CircleImageView(context).apply {
                // Icons are reversed before adding, and a FrameLayout draws later children on top.
                // So the first broker ends up leftmost at margin 0 and above the others. Example
                // with 4 brokers: the list becomes [placeholder, b1, b0], placed at 40dp, 20dp and
                // 0dp. Example with 2 brokers: the list becomes [b1, b0], placed at 20dp and 0dp.
                // A single broker sits at 0.
                layoutParams = FrameLayout.LayoutParams(getDpx(28f), getDpx(28f)).apply {
                    marginStart = if (icons.size >= 3) {
                        when (index) {
                            0 -> getDpx(40f)
                            1 -> getDpx(20f)
                            else -> 0
                        }
                    } else if (icons.size == 2) {
                        when (index) {
                            0 -> getDpx(20f)
                            else -> 0
                        }
                    } else {
                        0
                    }
                    gravity = Gravity.CENTER_VERTICAL
                }
                setCircleBackgroundColor(getColor(R.color.ui_system_background))
                borderColor = getColor(R.color.ui_system_divider)
                borderWidth = getDpx(0.5f)
            }
            // b is either a broker entry or the placeholder drawable id, passed to loadImage
            // unchanged.
            circleImageView.loadImage(circleImageView.context, b, false)
            binding.flIcons.addView(circleImageView)
        }
    }

    var updateNumber = 0
        set(value) {
            field = value
            binding.tvTip.text = SpannableStringBuilder().apply {
                // The number leads the text, and endIndex is its digit count. For 12 the text is
                // "12 latest news updates" with endIndex 2, so the styled range ends right after
                // the digits.
                append(UiUtils.getTextSpan(String.format("%s latest news updates", "$value"), getColor(R.color.ui_text_c1), true, endIndex = "$value".length))
            }
        }

}
