/*
 * A composite header view that inflates ui_top_text into this ConstraintLayout and holds direct
 * references to its top, bottom and end texts and its divider. The constructor reads a title,
 * title size and divider flag from XML attributes, then applies them to the children once. After
 * construction, each setter writes straight into one child view without going through the fields.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.ui.R

/**
 * 顶部 title 的自定义 View
 */
class UiTopTextView : ConstraintLayout {

    /**
     * Because inflate is called with this as the root and attachToRoot true, it returns this
     * layout itself, so the lookups below search this view's own children.
     */
    private val view: View
    private val topTextView: AppCompatTextView
    private val bottomTextView: AppCompatTextView
    private val endTextView: AppCompatTextView
    private val dividerView: View

    private var title: String = ""

    /**
     * Zero means no size was given, and the top text then keeps the size from the layout.
     */
    private var titleSize: Int = 0

    private var isDivider: Boolean = true

    /**
     * Assigning this shows or hides the end text, and GONE also removes its space. The initializer
     * does not run the setter, so the end text starts as the layout defines it.
     */
    private var isRightShow: Boolean = false
        set(showRight) {
            field = showRight
            endTextView.visibility = if (showRight) View.VISIBLE else View.GONE
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.view = LayoutInflater.from(context).inflate(R.layout.ui_top_text, this, true)

        topTextView = view.findViewById(R.id.tv_top)
        bottomTextView = view.findViewById(R.id.tv_bottom)
        endTextView = view.findViewById(R.id.tv_end)
        dividerView = view.findViewById(R.id.view_divider)

        // The attribute values are copied into fields before recycle, so the also block can still
        // use them afterwards.
        context.obtainStyledAttributes(attributeSet, R.styleable.UiTopTextView)
            .apply {
                title = getString(R.styleable.UiTopTextView_ui_top_title) ?: ""

                titleSize = getInt(R.styleable.UiTopTextView_ui_top_title_size, 0)

                isDivider = getBoolean(R.styleable.UiTopTextView_ui_top_text_divider, true)

                recycle()
            }
            .also {
                if (titleSize != 0) {
                    // An XML value of 18 becomes 18 dp here, unlike setTotTextSize, which uses sp.
                    topTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize.toFloat())
                }
                setTotText(title)
                dividerView.visibility = if (isDivider) View.VISIBLE else View.GONE
            }
    }

    fun setTotText(topText: String) {
        topTextView.text = topText
    }

    fun setTotTextSize(size: Float) {
        // The textSize property treats the value as sp.
        topTextView.textSize = size
    }

    fun setBottomText(botText: String) {
        bottomTextView.text = botText
    }

    /**
     * Each missing argument shows as "-".
     */
    fun setTwoText(topText: String = "-", botText: String = "-") {
        // Bold stays on the top text after this call, because setTotText never resets the
        // typeface.
        topTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        topTextView.text = topText
        bottomTextView.text = botText
    }

    fun setEndText(endText: String) {
        endTextView.text = endText
    }

    fun hideLine() {
        dividerView.visibility = View.GONE
    }

}
