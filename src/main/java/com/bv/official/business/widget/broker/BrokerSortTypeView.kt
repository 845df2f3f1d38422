/*
 * Draws a small badge in one of three modes: a grade label built from a licence level, or a
 * two-part title and value pill for a deposit or for a red or black ranking. The binding holds two
 * alternative groups, typeText and typeNumber. Each show method first toggles their visibility, so
 * the last method called decides which group appears. Every call also sets all the colors and
 * texts its mode uses, so the methods can be called in any order and repeated without leftover
 * styling.
 */
package com.bv.official.business.widget.broker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessPlatformSortTypeBinding
import com.bv.official.ui.utils.floorText
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx
import com.bv.official.ui.utils.getString

class BrokerSortTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BusinessPlatformSortTypeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This parses with toInt, so a string that is not an integer throws NumberFormatException
     * instead of reaching the dash case.
     */
    fun showLicence(regulatorLevel: String) {
        showLicence(regulatorLevel.toInt())
    }

    fun showLicence(regulatorLevel: Int) {

        binding.typeNumber.isVisible = false
        binding.typeText.isVisible = true

        // Levels 1 to 3 share the A background and differ only in text, while 4 and 5 each get
        // their own shape; for example, level 2 shows "AA" on the A shape.
        when(regulatorLevel){
            1 -> {
                binding.typeText.text = "AAA"
                binding.typeText.setBackgroundResource(R.drawable.ui_shape_supervision_a)
            }

            2 -> {
                binding.typeText.text = "AA"
                binding.typeText.setBackgroundResource(R.drawable.ui_shape_supervision_a)
            }
            3 -> {
                binding.typeText.text = "A"
                binding.typeText.setBackgroundResource(R.drawable.ui_shape_supervision_a)
            }

            4 -> {
                binding.typeText.text = "B"
                binding.typeText.setBackgroundResource(R.drawable.ui_shape_supervision_b)
            }

            5 -> {
                binding.typeText.text = "C"
                binding.typeText.setBackgroundResource(R.drawable.ui_shape_supervision_c)
            }

            else -> {
                // Any other level, including 0 or a negative value, shows the dash string on the C
                // background.
                binding.typeText.text = getString(R.string.common_symbol_dash)
                binding.typeText.setBackgroundResource(R.drawable.ui_shape_supervision_c)
            }
        }
    }

    fun showDepositLev(title: String, deposit: String) {

        binding.typeNumber.isVisible = true
        binding.typeText.isVisible = false

        // These colors are reapplied on every call because showRedBlackRank restyles the same two
        // text views.
        binding.tvStart.setTextColor(getColor(R.color.ui_theme_c0))
        binding.tvStart.setBackgroundColor(getColor(R.color.ui_theme_c3))
        binding.tvEnd.setTextColor(getColor(R.color.ui_text_c5))
        binding.tvEnd.setBackgroundColor(getColor(R.color.ui_theme_c0))
        binding.tvStart.text = title
        binding.tvEnd.text = deposit
        // The minimum width comes from getDpx(48f), while the ranking mode uses getDpx(43f), so
        // the value half can change width between modes.
        binding.tvEnd.minWidth = getDpx(48f)
    }

    fun showRedBlackRank(title: String, redRank: Boolean, satisfy: Double) {
        binding.typeNumber.isVisible = true
        binding.typeText.isVisible = false
        // When redRank is true, both halves use the cb3959-based colors; otherwise they use the c1
        // and f5f5f5 colors, and the value text keeps text_c5 in both cases.
        if (redRank) {
            binding.tvStart.setTextColor(getColor(R.color.ui_color_cb3959))
            binding.tvStart.setBackgroundColor(getColor(R.color.ui_color_19cb3959))
            binding.tvEnd.setTextColor(getColor(R.color.ui_text_c5))
            binding.tvEnd.setBackgroundColor(getColor(R.color.ui_color_cb3959))
        } else {
            binding.tvStart.setTextColor(getColor(R.color.ui_text_c1))
            binding.tvStart.setBackgroundColor(getColor(R.color.ui_color_f5f5f5))
            binding.tvEnd.setTextColor(getColor(R.color.ui_text_c5))
            binding.tvEnd.setBackgroundColor(getColor(R.color.ui_text_c1))
        }
        binding.tvStart.text = title
        // "%%" is a literal percent sign, so a floorText result of "98.5" is shown as "98.5%".
        binding.tvEnd.text = String.format("%s%%", satisfy.floorText(2))
        binding.tvEnd.minWidth = getDpx(43f)
    }
}
