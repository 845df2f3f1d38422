/*
 * A dialog toolbar that inflates its binding into itself and shows a title and a close icon. A
 * click on close first runs onCloseListener and then dismisses the DialogFragment bound through
 * bindDialogFragment. If no fragment is bound, only the listener runs.
 */
package com.bv.official.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bv.official.ui.databinding.UiViewToolbarDialogBinding

class UiDialogToolbar : ConstraintLayout {

    private val binding: UiViewToolbarDialogBinding

    private var dialogFragment: DialogFragment? = null

    /**
     * The initializer does not run the setter, so the title view keeps its layout text until the
     * first assignment.
     */
    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        binding = UiViewToolbarDialogBinding.inflate(LayoutInflater.from(context), this)

        binding.ivClose.setOnClickListener {
            onCloseListener.invoke()
            dialogFragment?.dismiss()
        }
    }

    fun bindDialogFragment(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
    }

    /**
     * The default is a no-op, so close still dismisses the dialog without a listener.
     */
    var onCloseListener: () -> Unit = {}

}
