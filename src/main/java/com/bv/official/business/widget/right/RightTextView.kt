/*
 * Builds a form row with a title, a required marker, a content text with a hint, and a divider
 * that has two styles. Each property setter writes its value straight into its view. Initial
 * values are not pushed to the views until a property is assigned. Taps on the content text pass
 * through a rate-limited listener and call onContentClickListener, which is read at tap time, so
 * it can be replaced at any point.
 */
package com.bv.official.business.widget.right

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewRightTextBinding
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.ui.utils.getDpx

class RightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = BusinessViewRightTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * true gives an 8dp grey block from edge to edge; false gives a 0.5dp line inset 16dp on each
     * side.
     */
    var fullDivider = false
        set(value) {
            field = value
            if (value) {
                binding.vDivider.setBackgroundResource(R.color.ui_color_f5f5f5)
                (binding.vDivider.layoutParams as LayoutParams).run {
                    height = getDpx(8f)
                    marginStart = getDpx(0f)
                    marginEnd = getDpx(0f)
                    // Assigning the changed params back is what makes the view apply the new size
                    // and margins.
                    binding.vDivider.layoutParams = this
                }
            } else {
                binding.vDivider.setBackgroundResource(R.color.ui_system_divider)
                (binding.vDivider.layoutParams as LayoutParams).run {
                    height = getDpx(0.5f)
                    marginStart = getDpx(16f)
                    marginEnd = getDpx(16f)
                    binding.vDivider.layoutParams = this
                }
            }
        }

    /**
     * Starts as a no-op, so taps do nothing until a handler is assigned.
     */
    var onContentClickListener: () -> Unit = {}

    var must = true
        set(value) {
            field = value
            binding.ivMust.visibility = if (value) View.VISIBLE else View.GONE
        }

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var content: String? = ""
        set(value) {
            field = value
            binding.contentText.text = value
            // New content can change how big the text is, so a new layout is requested.
            requestLayout()
        }

    var hint: String? = ""
        set(value) {
            field = value
            binding.contentText.hint = value
        }

    init {
        binding.contentText.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                onContentClickListener.invoke()
            }

        })
    }
}
