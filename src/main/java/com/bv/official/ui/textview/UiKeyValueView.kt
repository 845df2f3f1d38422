/*
 * Compound view holding a key label and a value label from an inflated view binding attached to
 * this layout. Each property stores its value and pushes it straight into the matching TextView.
 * The initial values are never applied, so the layout's own text, colour and size show until a
 * property is assigned.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bv.official.ui.databinding.UiViewKeyValueBinding

class UiKeyValueView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    private val binding = UiViewKeyValueBinding.inflate(LayoutInflater.from(context), this)

    var keyText: String = ""
        set(value) {
            field = value
            binding.tvKey.text = value
        }


    var valueText: String = ""
        set(value) {
            field = value
            binding.tvValue.text = value
        }


    var keyColor: Int = 0
        set(value) {
            field = value
            binding.tvKey.setTextColor(value)
        }


    var valueColor: Int = 0
        set(value) {
            field = value
            binding.tvValue.setTextColor(value)
        }


    /**
     * Assigning textSize goes through TextView.setTextSize(float), so this number is read as sp.
     */
    var keySize: Float = 14f
        set(value) {
            field = value
            binding.tvKey.textSize = value
        }


    var valueSize: Float = 14f
        set(value) {
            field = value
            binding.tvValue.textSize = value
        }

}
