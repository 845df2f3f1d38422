/*
 * Builds in code a ConstraintLayout row with an image on the left and a text view constrained to
 * its end, both vertically centred. Each property stores its value and applies it to the icon or
 * the text at once. The init block adds both children with their constraints, then reads the XML
 * attributes through the same setters. Sizes and the icon gap are in pixels.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.graphics.Typeface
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

class UiLeftIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The text's startToEnd constraint names the icon by iconId, so the two ids only need to
     * differ among this layout's children.
     */
    private val iconId = 1
    private val textId = 2

    private val leftIconView =
        AppCompatImageView(context).apply {
            id = iconId
        }

    private val textView =
        AppCompatTextView(context).apply {
            id = textId
        }

    var iconUrl: String = ""
        set(value) {
            field = value
            GlideHelper.loadImage(leftIconView, context, value)
        }

    var content: String = ""
        set(value) {
            field = value
            textView.text = value
        }

    /**
     * Property initializers skip the setter, so the text view first gets this colour when init
     * reassigns contentColor from the attribute or from this default.
     */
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
            // Pixels match init, where TypedArray.getDimension returns the attribute already
            // converted to px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /**
     * size(px)
     */
    var iconSize: Int = getDpx(18f)
        set(value) {
            field = value
            // updateLayoutParams casts the icon's existing params, which exist only after init's
            // addView. For example, iconSize = 54 makes both width and height 54 px, replacing the
            // size given in init.
            leftIconView.updateLayoutParams {
                this.width = value
                this.height = value
            }
        }

    var iconScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        /**
         * Stores the requested type but always shows the icon with FIT_CENTER.
         */
        set(value) {
            field = value
            leftIconView.scaleType = ImageView.ScaleType.FIT_CENTER
        }

    var iconPadding: Int = getDpx(2f)
        set(value) {
            field = value
            // The text's start is constrained to the icon's end, so its start margin is the
            // horizontal gap between them.
            textView.updateLayoutParams<LayoutParams> {
                marginStart = value
            }
        }

    @DrawableRes
    var iconRes: Int = 0
        set(value) {
            field = value
            leftIconView.setImageResource(value)
        }

    /**
     * 设置内容是否加粗
     */
    var isContentBold: Boolean = false
        set(value) {
            field = value
            if (value) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }


    /**
     * Both children must be added before the attribute block below, because the iconSize and
     * iconPadding setters edit their layout params.
     */
    init {
        addView(
            leftIconView, LayoutParams(getDpx(18f), getDpx(18f)).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
            })

        addView(
            textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topToTop = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                startToEnd = leftIconView.id
                // With start and end both constrained, bias 0 keeps the text against the icon
                // instead of centring it in the remaining width.
                horizontalBias = 0f
                marginStart = getDpx(2f)
                marginEnd = getDpx(16f)
            }
        )

        // Each read falls back to the property's current value, and each assignment runs its
        // setter, so the views get the default even when the XML omits an attribute.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiLeftIconTextView)

        iconRes = ta.getResourceId(R.styleable.UiLeftIconTextView_ui_icon_res, iconRes)
        iconSize = ta.getDimensionPixelSize(R.styleable.UiLeftIconTextView_ui_icon_size, iconSize)

        iconPadding =
            ta.getDimensionPixelSize(R.styleable.UiLeftIconTextView_ui_icon_padding, iconPadding)

        content = ta.getString(R.styleable.UiLeftIconTextView_ui_text) ?: content
        contentColor =
            ta.getColor(R.styleable.UiLeftIconTextView_ui_text_color, contentColor)

        contentSize =
            ta.getDimension(R.styleable.UiLeftIconTextView_ui_text_size, contentSize)

        ta.recycle()
        // Assigns the view directly, not through the setter, so the icon starts with CENTER_CROP.
        leftIconView.scaleType = iconScaleType
    }
}
