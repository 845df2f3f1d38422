/*
 * Text view that adds no behaviour to AppCompatTextView; @JvmOverloads provides the constructors
 * that XML inflation calls.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FrameTextView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(
            context,
            attrs
    )
