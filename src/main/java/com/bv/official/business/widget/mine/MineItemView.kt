/*
 * A row view that inflates its layout into itself and reads its title, value, left icon and
 * right-image flag from XML attributes. Each property setter copies its value into a bound child
 * view straight away. Clicks on the row are passed to the onClickListener lambda, which callers
 * can replace after the view is built.
 */
package com.bv.official.business.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewMineItemBinding
import com.bv.official.ui.utils.getDpx
import com.bv.official.ui.utils.getDrawable

class MineItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = BusinessViewMineItemBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            binding.tvDesc.text = value
            field = value
        }

    var value: String = ""
        set(value) {
            binding.tvValue.text = value
            field = value
        }

    /**
     * 0 means there is no icon: the setter hides ivIcon and never calls setImageResource(0).
     */
    var iconRes: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                binding.ivIcon.visibility = View.GONE
            } else {
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.setImageResource(value)
            }
        }

    /**
     * GONE, unlike INVISIBLE, also takes the right image's space out of the layout.
     */
    var isIconRightRes: Boolean = true
        set(value) {
            field = value
            if (value) {
                binding.ivRight.visibility = View.VISIBLE
            } else {
                binding.ivRight.visibility = View.GONE
            }
        }

    var onClickListener: () -> Unit = {}

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MineItemView).run {
            title = getString(R.styleable.MineItemView_business_title) ?: ""
            value = getString(R.styleable.MineItemView_business_value) ?: ""
            // The attribute holds a drawable reference; an absent value gives 0, which hides the
            // icon.
            iconRes = getResourceId(R.styleable.MineItemView_business_left_image, 0)
            isIconRightRes = getBoolean(R.styleable.MineItemView_business_is_right_image, true)
            // recycle comes after every read, and the TypedArray is not touched again after it.
            recycle()
        }
        // The lambda is looked up when each click happens, so assigning onClickListener later
        // works without registering again.
        setOnClickListener { onClickListener.invoke() }
        // These are applied after the attributes: a 65dp minimum height, clickable and focusable,
        // and the ui_shape_ripper drawable as the background.
        minHeight = getDpx(65f)
        isClickable = true
        isFocusable = true
        background = getDrawable(R.drawable.ui_shape_ripper)
    }
}
