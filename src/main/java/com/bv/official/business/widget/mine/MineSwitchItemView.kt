/*
 * A switch row whose title comes from the business_title XML attribute. isSwitch sets the checked
 * state from code. Toggles made by the user are passed to onClickListener along with the new
 * checked state.
 */
package com.bv.official.business.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewMineSwitchBinding

class MineSwitchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding =
        BusinessViewMineSwitchBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    var isSwitch: Boolean = false
        set(value) {
            // Setting the state from code fires the change listener, but the switch is not pressed
            // then, so onClickListener stays silent.
            binding.scSwitch.isChecked = value
            field = value
        }

    /**
     * Receives the new checked state after each toggle by the user.
     */
    var onClickListener: (Boolean) -> Unit = {}

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MineSwitchItemView).run {
            title = getString(R.styleable.MineSwitchItemView_business_title) ?: ""
            recycle()
        }
        // Only changes made by the user's touch are reported
        binding.scSwitch.setOnCheckedChangeListener { s, isChecked ->
            if (s.isPressed) {
                onClickListener.invoke(isChecked)
            }
        }
        // This runs after the listener is attached and without a press, so the switch starts
        // unchecked without notifying anyone, which matches isSwitch's initial false.
        binding.scSwitch.isChecked = false
    }
}
