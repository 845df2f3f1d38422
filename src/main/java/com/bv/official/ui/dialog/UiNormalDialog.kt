/*
 * Builds a prompt dialog entirely in code from the settings held by its Builder: a white rounded
 * panel with a title, a message and a row of up to two equal-width buttons. create links a new
 * dialog to the builder. onCreate applies back-key cancelling and onCreateView builds the views.
 * onStart applies outside-touch cancelling and sizes the window to 80% of the screen width.
 */
package com.bv.official.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bv.official.ui.R
import com.galvenia.common.utils.BLResUtils

/**
 * 通用提示弹窗 (标题 / 内容 / 取消 / 确认), 由 [Builder] 创建.
 * 按钮文字为 null 时不显示该按钮; 点击任一按钮都会关闭弹窗.
 */
class UiNormalDialog : DialogFragment() {

    /**
     * Not saved with the fragment's state, so an instance that the FragmentManager re-creates
     * after a configuration change has no builder.
     */
    private var builder: Builder? = null

    class Builder {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        /**
         * The default button texts are read from resources when the Builder is constructed.
         */
        internal var cancelText: CharSequence? = BLResUtils.getString(R.string.common_cancel)
        internal var confirmText: CharSequence? = BLResUtils.getString(R.string.common_done)
        internal var backCancelable = true
        internal var touchOutsideCancelable = true
        internal var cancelClickListener: View.OnClickListener? = null
        internal var confirmClickListener: View.OnClickListener? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setCancelText(text: CharSequence?) = apply { cancelText = text }

        fun setConfirmText(text: CharSequence?) = apply { confirmText = text }

        fun setBackCancelable(cancelable: Boolean) = apply { backCancelable = cancelable }

        fun setTouchOutsideCancelable(cancelable: Boolean) = apply { touchOutsideCancelable = cancelable }

        fun setCancelClickListener(listener: View.OnClickListener?) = apply { cancelClickListener = listener }

        fun setConfirmClickListener(listener: View.OnClickListener?) = apply { confirmClickListener = listener }

        /** 无标题样式: 只显示内容和确认按钮 */
        fun applyNoTitleStyle() = apply {
            title = null
            cancelText = null
        }

        fun create(): UiNormalDialog = UiNormalDialog().also { it.builder = this }
    }

    fun show(activity: FragmentActivity) {
        val fm = activity.supportFragmentManager
        if (isAdded || fm.isDestroyed) return
        // Added asynchronously with state loss allowed. If the dialog is already added or the
        // manager is destroyed, nothing happens.
        fm.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = builder
        if (b == null) {
            // An instance without a builder removes itself; onCreateView and onStart then return
            // early.
            dismissAllowingStateLoss()
            return
        }
        // Back-key cancelling comes from the builder. Outside-touch cancelling is applied in
        // onStart, once the dialog exists.
        isCancelable = b.backCancelable
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = builder ?: return null
        val context = requireContext()
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        // Shared TextView factory: text is centred, with padding on the top and sides only. Empty
        // or null text hides the view, so a missing title or message leaves no gap.
        fun text(value: CharSequence?, sizeSp: Float, color: Int, bold: Boolean) = TextView(context).apply {
            text = value
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setTextColor(ContextCompat.getColor(context, color))
            paint.isFakeBoldText = bold
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, 0)
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.addView(text(b.title, 17f, R.color.ui_text_c1, true))
        root.addView(text(b.message, 15f, R.color.ui_text_c2, false))
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(pad / 2, pad, pad / 2, pad / 2)
        }
        fun button(value: CharSequence?, color: Int, listener: View.OnClickListener?) {
            // Only null skips a button. An empty string still adds one, but the factory hides it,
            // so the other button fills the row.
            if (value == null) return
            buttons.addView(text(value, 16f, color, false).apply {
                setPadding(0, pad / 2, 0, pad / 2)
                // Dismisses first, then calls the listener, which may be null.
                setOnClickListener {
                    dismissAllowingStateLoss()
                    listener?.onClick(it)
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Cancel is added before confirm, so cancel sits at the start. Each button gets weight 1
        // on a zero-width slot, so two buttons split the row evenly.
        button(b.cancelText, R.color.ui_text_c2, b.cancelClickListener)
        button(b.confirmText, R.color.ui_theme_c0, b.confirmClickListener)
        root.addView(buttons)
        return root
    }

    override fun onStart() {
        super.onStart()
        val b = builder ?: return
        dialog?.setCanceledOnTouchOutside(b.touchOutsideCancelable)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 80% of the screen width in px, truncated: 1080 px gives 864 px. The
            // height wraps the content.
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val TAG = "UiNormalDialog"
    }
}
