/*
 * Shows one regulator row for a broker. setRegulatory copies a BrokerRegulatoryBean's flag,
 * regulator name and number into the inflated binding, along with the supervision text the caller
 * passes in. It also sends the rating through the level property, whose setter picks the grade
 * badge background, and then picks the badge text itself, so both follow one rating value. Clicks
 * and divider visibility go to the inflated children.
 */
package com.bv.official.business.widget.broker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerRegulatoryBean
import com.bv.official.business.config.broker.BrokerRegulatorLevel
import com.bv.official.ui.databinding.UiDealerDetailRegulatorBinding
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.utils.getString

class BrokerRegulatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * With attachToParent set to true, the layout's root becomes a child of this view, and
     * bindingView returns that child rather than this view.
     */
    private val binding = UiDealerDetailRegulatorBinding.inflate(LayoutInflater.from(context), this, true)
    val bindingView get() = binding.root

    fun setRegulatory(regulatoryText: String, regulatoryBean: BrokerRegulatoryBean) {
        // This is assigned first so the setter sets the badge background before the badge text is
        // chosen below from the same level.
        level = regulatoryBean.rating
        binding.ivLogo.loadImage(context, regulatoryBean.flagLogo)
        binding.tvName.text = regulatoryBean.regulator
        binding.tvDesc.text = regulatoryBean.number
        // Rating 1..5 is shown as grade AAA..C
        when (level) {
            BrokerRegulatorLevel.LEVEL_AAA -> binding.tvLevel.text = "AAA"
            BrokerRegulatorLevel.LEVEL_AA -> binding.tvLevel.text = "AA"
            BrokerRegulatorLevel.LEVEL_A -> binding.tvLevel.text = "A"
            BrokerRegulatorLevel.LEVEL_B -> binding.tvLevel.text = "B"
            BrokerRegulatorLevel.LEVEL_C -> binding.tvLevel.text = "C"
            else -> binding.tvLevel.text = getString(R.string.common_symbol_dash)
        }
        binding.tvSupervision.text = regulatoryText
    }

    /**
     * The listener is registered on the inflated root child, not on this view itself.
     */
    override fun setOnClickListener(l: View.OnClickListener?) =
        binding.root.setOnClickListener(l)

    fun showDivider(showDivider: Boolean) {
        binding.vDivider.isVisible = showDivider
    }

    /**
     * This starts at 0. Setting it changes only the badge background, so assigning it outside
     * setRegulatory keeps the previous grade text.
     */
    var level = 0
        set(regulatoryLevel) {
            field = regulatoryLevel
            when (regulatoryLevel) {
                BrokerRegulatorLevel.LEVEL_AAA,
                BrokerRegulatorLevel.LEVEL_AA,
                BrokerRegulatorLevel.LEVEL_A -> {
                    binding.tvLevel.setBackgroundResource(R.drawable.ui_shape_supervision_a)
                }

                BrokerRegulatorLevel.LEVEL_B -> {
                    binding.tvLevel.setBackgroundResource(R.drawable.ui_shape_supervision_b)
                }

                BrokerRegulatorLevel.LEVEL_C -> {
                    binding.tvLevel.setBackgroundResource(R.drawable.ui_shape_supervision_c)
                }

                else -> {
                    binding.tvLevel.setBackgroundResource(R.drawable.ui_shape_supervision_c)
                }
            }
        }
}
