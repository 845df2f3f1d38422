/*
 * Wraps an inflated cash item layout in a FrameLayout and exposes its title text, a divider toggle
 * and click handling. Clicks go to the inner item container rather than to this frame.
 * setOnClickListener and setTitleClickListener fill the same listener slot, so whichever is called
 * last wins.
 */
package com.bv.official.business.widget.broker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bv.official.business.databinding.BusinessViewCashBinding

/**
 *<pre>
 *     desc   : item的显示
 *</pre>
 */
class BrokerCashTextView : FrameLayout {

    private val binding: BusinessViewCashBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        binding = BusinessViewCashBinding.inflate(LayoutInflater.from(context), this, true)
        // This runs after binding is inflated because the setter touches vDivider. The false
        // initializer above only sets the field, so the divider starts out shown.
        showDivider = true
    }

    var title: String?
        get() {
            return binding.tvItemTitle.text.toString()
        }
        set(value) {
            binding.tvItemTitle.text = value
        }


    var showDivider: Boolean = false
        set(value) {
            field = value
            binding.vDivider.isVisible = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.clItem.setOnClickListener(l)
    }

    fun setTitleClickListener(clickListener: OnClickListener?) {
        binding.clItem.setOnClickListener(clickListener)
    }
}
