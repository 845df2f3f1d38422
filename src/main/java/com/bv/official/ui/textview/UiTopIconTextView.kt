/*
 * Builds in code a ConstraintLayout that stacks an icon above a single-line text view, with the
 * pair horizontally centred and joined in a packed vertical chain. Each property stores its value
 * and applies it to the icon or the text at once. The init block adds both children with their
 * constraints, then reads the XML attributes through the same setters, so attribute values or the
 * property defaults reach the views. Sizes and the icon gap are in pixels.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.bv.official.ui.R
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx
import com.bv.official.ui.utils.getSpx

class UiTopIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Each child's constraints name the other by these ids, so the two only need to differ within
     * this layout.
     */
    private val iconId = 1
    private val textId = 2

    private val topIconView =
        AppCompatImageView(context).apply {
            id = iconId
        }
    private val textView =
        AppCompatTextView(context).apply {
            id = textId
            // The text is fixed at one line with end ellipsis, and no property changes this.
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
        }

    var iconUrl: String = ""
        set(value) {
            field = value
            GlideHelper.loadImage(topIconView, context, value)
        }

    var content: String = ""
        set(value) {
            field = value
            textView.text = value
        }

    @ColorInt
    var contentColor: Int = getColor(R.color.ui_text_c1)
        set(value) {
            field = value
            textView.setTextColor(value)
        }

    /**
     * size(px)
     */
    var contentSize: Float = getSpx(14f).toFloat()
        set(value) {
            field = value
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /**
     * size(px)
     */
    var iconSize: Int = getDpx(18f)
        set(value) {
            field = value
            // updateLayoutParams casts the icon's existing params, which exist only after init's
            // addView. For example, iconSize = 48 makes the icon 48 by 48 px.
            topIconView.updateLayoutParams {
                this.width = value
                this.height = value
            }
        }

    var iconScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        set(value) {
            field = value
            topIconView.scaleType = value
        }

    var iconPadding: Int = getDpx(2f)
        set(value) {
            field = value
            textView.updateLayoutParams<LayoutParams> {
                // The text hangs below the icon, so its top margin is the vertical gap. The
                // initial params carry no margin until init assigns iconPadding.
                topMargin = value
            }
        }

    @DrawableRes
    var iconRes: Int = 0
        set(value) {
            field = value
            topIconView.setImageResource(value)
        }

    init {
        addView(topIconView, LayoutParams(getDpx(18f), getDpx(18f)).apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            // textView is already built when init runs, so its id is set. This edge and the text's
            // topToBottom form the chain, and CHAIN_PACKED on its head keeps the pair together,
            // centred by default.
            bottomToTop = textView.id
            verticalChainStyle = LayoutParams.CHAIN_PACKED
        })

        addView(
            textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = topIconView.id
                endToEnd = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                verticalBias = 0f
            }
        )


        // Each read falls back to the property's current value, and each assignment runs its
        // setter, so defaults reach the views when the XML omits an attribute.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiTopIconTextView)

        iconRes = ta.getResourceId(R.styleable.UiTopIconTextView_ui_top_icon_res, iconRes)
        iconSize = ta.getDimensionPixelSize(R.styleable.UiTopIconTextView_ui_top_icon_size, iconSize)

        iconPadding =
            ta.getDimensionPixelSize(R.styleable.UiTopIconTextView_ui_top_icon_padding, iconPadding)

        content = ta.getString(R.styleable.UiTopIconTextView_ui_top_text) ?: content
        contentColor =
            ta.getColor(R.styleable.UiTopIconTextView_ui_top_text_color, contentColor)

        contentSize =
            ta.getDimension(R.styleable.UiTopIconTextView_ui_top_text_size, contentSize)

        ta.recycle()
        // Assigns the view directly because the initializer skipped the setter, giving the icon
        // CENTER_CROP.
        topIconView.scaleType = iconScaleType

    }

}
