/*
 * A form row that shows a title, a required marker, an editable content field, a right arrow and a
 * divider. Each property setter pushes its value into the matching inflated view. Text edits and
 * focus changes in the field are forwarded to lambda listeners that callers can replace at any
 * time. Each event calls whatever lambda is assigned at that moment, so reassigning a listener
 * after construction takes effect.
 */
package com.bv.official.business.widget.right

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewRightEditBinding
import com.bv.official.ui.utils.getDpx

class RightEditView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: BusinessViewRightEditBinding = BusinessViewRightEditBinding.inflate(LayoutInflater.from(context), this)

    var onContentClickListener: () -> Unit = {}
    var onContentTextChangedListener: (String) -> Unit = {}
    var onInputTextFocusChangeListener: (View, Boolean) -> Unit = { _, _ -> }

    /**
     * Visibility changes only when the property is assigned. Until then, the marker keeps whatever
     * state the layout gives it, even though the field starts as true.
     */
    var must = true
        set(value) {
            field = value
            binding.ivMust.visibility = if (must) View.VISIBLE else View.GONE
        }

    var showRightArrow = true
        set(value) {
            field = value
            binding.ivRight.visibility = if (showRightArrow) View.VISIBLE else View.GONE
        }

    /**
     * When true, the divider becomes an 8dp band running edge to edge. When false, it becomes a
     * 0.5dp hairline inset 16dp on each side.
     */
    var fullDivider = false
        set(value) {
            field = value
            if (value) {
                binding.vDivider.setBackgroundResource(R.color.ui_color_f5f5f5)
                binding.vDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = getDpx(8f)
                    marginStart = getDpx(0f)
                    marginEnd = getDpx(0f)
                }
            } else {
                binding.vDivider.setBackgroundResource(R.color.ui_system_divider)
                binding.vDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = getDpx(0.5f)
                    marginStart = getDpx(16f)
                    marginEnd = getDpx(16f)
                }
            }
        }

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = field
        }

    /**
     * The getter reads the EditText rather than the backing field, so it returns what the user
     * typed and never returns null. Assigning content also triggers the text watcher, which calls
     * onContentTextChangedListener.
     */
    var content: String? = ""
        set(value) {
            field = value
            binding.contentEdit.setText(value)
            requestLayout()
        }
        get() = binding.contentEdit.text.toString()

    var hint: String? = ""
    set(value) {
        field = value
        binding.contentEdit.hint = value
    }

    val inputView: EditText get() = binding.contentEdit

    init {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onContentTextChangedListener(s.toString())
            }
        })
        inputView.setOnFocusChangeListener { view, b ->
            onInputTextFocusChangeListener(view, b)
        }
    }

}
