/*
 * Builds a home-tab title bar in code: a large title that takes the remaining width, plus two icon
 * buttons on the right that stay hidden until given an image.
 */
package com.bv.official.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewToolbarLargeBinding

/**
 * 首页 tab 的大标题栏: 左侧大标题, 右侧两个图标 (icon, icon1).
 */
class UiLargeToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Must stay above init, which uses it, because Kotlin runs initializers and init blocks in
     * source order.
     */
    private val binding = UiViewToolbarLargeBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence?
        get() = binding.tvTitle.text
        /**
         * JvmName avoids a clash with setTitle(CharSequence?) below, which would otherwise share
         * the JVM setter signature.
         */
        @JvmName("setTitleText") set(value) {
            binding.tvTitle.text = value
        }

    /** 第二个图标的 View (用于引导定位) */
    val getIcon1View: View get() = binding.ivIcon1

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read false.
     */
    val isIconOneVisible: Boolean get() = binding.ivIcon1.visibility == View.VISIBLE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        minimumHeight = (56 * density).toInt()
        setPadding((16 * density).toInt(), 0, (6 * density).toInt(), 0)
        // Re-added at index 0 with zero width and weight 1, so the title fills the leftover space
        // and pushes the icons to the right edge.
        removeView(binding.tvTitle)
        addView(binding.tvTitle, 0, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ui_text_c1))
        // 40dp buttons with 8dp padding leave 24dp for the glyph.
        val iconSize = (40 * density).toInt()
        val padding = (8 * density).toInt()
        for (icon in arrayOf(binding.ivIcon, binding.ivIcon1)) {
            icon.layoutParams = LayoutParams(iconSize, iconSize)
            icon.setPadding(padding, padding, padding, padding)
            icon.visibility = View.GONE
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setIcon(@DrawableRes res: Int) {
        binding.ivIcon.setImageResource(res)
        binding.ivIcon.visibility = View.VISIBLE
    }

    fun setIcon1(@DrawableRes res: Int) {
        binding.ivIcon1.setImageResource(res)
        binding.ivIcon1.visibility = View.VISIBLE
    }

    /**
     * Toggles visibility only; the image set by setIcon1 stays.
     */
    fun setIconOneVisible(visible: Boolean) {
        binding.ivIcon1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnIconClickListener(listener: OnClickListener) = binding.ivIcon.setOnClickListener(listener)

    fun setOnIcon1ClickListener(listener: OnClickListener) = binding.ivIcon1.setOnClickListener(listener)
}
