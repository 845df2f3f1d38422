/*
 * A form text field whose inner input layout (tilInput) and edit text (tieInput) come from an
 * inflated binding, with an icon row (llIcon) that holds the clear and password-toggle buttons.
 * Most properties store their value and forward it to the inner views. One text watcher drives the
 * flow: each edit refreshes the buttons, clears the error, and then calls the afterTextChanged
 * callback. Setting an error changes the helper text, the border colour and the icon row's bottom
 * padding. The edit text's end padding leaves room for the icons and grows in password mode.
 */
package com.bv.official.ui.edit

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ColorStateListInflaterCompat

import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewEdittextBinding
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLStringUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class UiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The binding is inflated with this view as its parent, so its child views sit directly inside
     * this ConstraintLayout.
     */
    private val binding = UiViewEdittextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the layout's hint is set here, while enableFloatTag can move the hint onto the edit
     * text instead.
     */
    var hint = ""
        set(value) {
            field = value
            binding.tilInput.hint = hint
        }

    /**
     * Turning the mode off gives the email variation and plain visible text. applyPadding then
     * switches the end padding between 40 and 80 dp.
     */
    var passwordMode = false
        set(value) {
            field = value
            // Sets the text class with a variation flag, which replaces any inputType set
            // earlier.
            binding.tieInput.inputType = InputType.TYPE_CLASS_TEXT or (if (value) InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            // togglePsd later decides which way to flip by checking the current transformation
            // method, not this flag.
            binding.tieInput.transformationMethod = if (value) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            applyPadding()
        }

    var maxLength = 0
        set(value) {
            field = value
            // The whole filter array is replaced, so filters set earlier through filters or
            // addFiler are dropped.
            binding.tieInput.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    /**
     * A blank value restores the normal border and removes the extra padding. The watcher resets
     * this to blank on every edit.
     */
    var error: String = ""
        set(value) {
            field = value
            binding.tilInput.helperText = value
            showErrorLine(value.isNotBlank())
            adjustPadding(value.isNotBlank())
        }

    var afterTextChanged: ((Editable?) -> Unit) = {}
        set(value) {
            field = value
        }

    /**
     * tieInput.text is declared Editable?, so calling toString() on a null value gives "null"
     * rather than throwing. Kotlin's null-safe toString() does this for any nullable receiver.
     */
    fun getText(): String = binding.tieInput.text.toString()

    var input: String? = null
        set(value) {
            field = value
            // setText fires the watcher, so the error is cleared and afterTextChanged runs for
            // programmatic input too.
            binding.tieInput.setText(value)
        }

    fun getEditText(): AppCompatEditText {
        return binding.tieInput
    }

    var focus = false
        set(value) {
            field = value
            // The focus request goes to the layout and not to the edit text directly.
            if (value) binding.tilInput.requestFocus() else binding.tilInput.clearFocus()
        }

    var keyListener: KeyListener? = null
        set(value) {
            field = value
            binding.tieInput.keyListener = value
        }

    /**
     * Only the watcher reads this flag. Gaining focus still shows the buttons even when it is
     * false.
     */
    var showEndIcon = true

    var inputEndPadding = 0
        set(value) {
            field = value
            // The other padding sides are set to zero. A later applyPadding call, made whenever
            // passwordMode is set, overwrites this value.
            binding.tieInput.setPadding(0, 0, value, 0)
        }

    var inputType = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            // This and the passwordMode setter both write inputType, so whichever runs last
            // decides the result.
            binding.tieInput.inputType = value
        }

    var filters: Array<InputFilter>? = null
        set(value) {
            field = value
            binding.tieInput.filters = value
        }

    var showRightBut = true
        set(value) {
            // Assigning the value it already holds returns early and leaves the visibility
            // unchanged.
            if (value == field) return
            binding.llIcon.visibility = if (value) VISIBLE else GONE
            field = value
        }

    var showCount = false
        set(value) {
            binding.tilInput.isCounterEnabled = value
            field = value
        }

    init {
        // The XML attribute is read first, so a false value hides the icon row before the
        // listeners are attached.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiEditText)
        showRightBut = ta.getBoolean(R.styleable.UiEditText_ui_show_right_but, true)
        ta.recycle()

        // Assigning a blank error at construction applies the normal border colour and zero bottom
        // padding to the icon row.
        error = ""
        binding.tieInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (showEndIcon) showHideBtn(s.toString())
                error = ""
                afterTextChanged.invoke(s)
            }
        })

        // Each focus change re-reads the current error and reapplies the matching border colour.
        binding.tieInput.setOnFocusChangeListener { _, hasFocus ->
            showErrorLine(error.isNotBlank())

            if (!hasFocus) {
                binding.btClear.visibility = GONE
            } else {
                showHideBtn(binding.tieInput.text.toString())
            }
        }

        binding.btToggle.setOnClickListener { togglePsd() }
        // Clearing the text fires the watcher, which then hides both buttons because the text is
        // empty.
        binding.btClear.setOnClickListener { binding.tieInput.setText(null) }

        // 关闭图标区域的布局变化动效
        binding.llIcon.layoutTransition = LayoutTransition().apply {
            setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null)
            setAnimator(LayoutTransition.CHANGE_APPEARING, null)
        }

        // passwordMode is still false at this point, so the starting end padding is 40 dp.
        this.applyPadding()
    }


    @SuppressLint("RestrictedApi")
    private fun showErrorLine(isError: Boolean) {
        // 调用 TextInputLayout 的 setBoxStrokeColorStateList 修改边框色值
        val resId = if (isError) R.xml.ui_color_input_error else R.xml.ui_color_input_normal
        val csl = ColorStateListInflaterCompat.inflate(resources, resId, null)
        // If the colour list cannot be inflated, the current border is left as it is.
        if (csl == null) {
            return
        }
        binding.tilInput.setBoxStrokeColorStateList(csl)
    }

    private fun applyPadding() {
        // The layout-editor preview skips this step and keeps the padding it already has.
        if (!isInEditMode) {
            binding.tieInput.setPadding(0, 0, AutoSizeUtils.dp2px(BLAndroidUtils.app(), if (passwordMode) 80 else 40), 0)
        }
    }

    private fun showHideBtn(text: String) {
        // The toggle appears only when the text is non-empty and passwordMode is on. The clear
        // button shows whenever there is text.
        if (BLStringUtils.isEmpty(text)) {
            binding.btClear.visibility = GONE
            binding.btToggle.visibility = GONE
        } else {
            binding.btClear.visibility = VISIBLE
            binding.btToggle.visibility = if (passwordMode) VISIBLE else GONE
        }
    }

    private fun togglePsd() {
        if (binding.tieInput.transformationMethod is PasswordTransformationMethod) {
            binding.btToggle.setImageResource(R.drawable.ui_icon_psd_show)
            binding.tieInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.btToggle.setImageResource(R.drawable.ui_icon_psd_hide)
            binding.tieInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Swapping the transformation method can move the cursor, so it is placed back at the end.
        // Any exception from this is ignored.
        try {
            binding.tieInput.setSelection(binding.tieInput.text.toString().length)
        } catch (e: Throwable) {
        }
    }

    /**
     * The new filter is appended after the existing ones, so length or other filters already set
     * stay in place.
     */
    fun addFiler(inputFilter: InputFilter) {
        val array = binding.tieInput.filters
        val list = array.toMutableList()
        list.add(inputFilter)
        binding.tieInput.filters = list.toTypedArray()
    }

    fun enableFloatTag(enableFloatTag: Boolean, hint: String) {
        if (enableFloatTag) {
            binding.tilInput.hint = hint
        } else {
            // The layout hint is emptied so the hint shows as a plain placeholder in the edit
            // text. The hint property keeps its old value.
            binding.tilInput.hint = ""
            binding.tieInput.hint = hint
        }
    }

    private fun adjustPadding(isShowErrorText: Boolean) {
        if (isShowErrorText) {

            // 20 dp of bottom padding is added to the icon row while helper text is shown. The
            // other three sides keep their current padding.
            binding.llIcon.setPadding(
                binding.llIcon.paddingLeft,
                binding.llIcon.paddingTop,
                binding.llIcon.paddingRight,
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20)
            )
        } else {

            binding.llIcon.setPadding(
                binding.llIcon.paddingLeft,
                binding.llIcon.paddingTop,
                binding.llIcon.paddingRight,
                0
            )
        }

    }
}
