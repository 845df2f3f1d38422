/*
 * Shows a DialogFragment with a progress indicator and an optional message, built in code inside
 * the ui_dialog_loading root. Both show overloads store the message first and add the fragment
 * only if it is not yet added. setMessage writes to the TextView while the view exists; otherwise
 * it only stores the text, which onCreateView applies later.
 */
package com.bv.official.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bv.official.ui.databinding.UiDialogLoadingBinding

/**
 * 加载中弹窗: 菊花 + 可选文字. show 可重复调用, 已显示时只更新文字.
 */
class UiLoadingDialog : DialogFragment() {

    private var message: String? = null
    /**
     * Points at a view only between onCreateView and onDestroyView.
     */
    private var messageView: TextView? = null

    fun setMessage(msg: String?) {
        message = msg
        messageView?.apply {
            text = msg
            visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun show(activity: FragmentActivity, msg: String? = null) = showIn(activity.supportFragmentManager, msg)

    fun show(fragment: Fragment, msg: String? = null) = showIn(fragment.childFragmentManager, msg)

    private fun showIn(fm: FragmentManager, msg: String?) {
        setMessage(msg)
        if (isAdded || fm.isDestroyed) return
        try {
            // The synchronous commit adds the fragment at once, so a second show straight after
            // finds isAdded true. If that commit throws IllegalStateException, an ordinary
            // asynchronous commit is queued instead.
            fm.beginTransaction().add(this, TAG).commitNowAllowingStateLoss()
        } catch (e: IllegalStateException) {
            fm.beginTransaction().add(this, TAG).commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        // Calls made before the fragment is added, or after it is removed, do nothing. State loss
        // is allowed so dismissal can run after onSaveInstanceState.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UiDialogLoadingBinding.inflate(inflater, container, false)
        val density = resources.displayMetrics.density
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            minimumWidth = (100 * density).toInt()
            background = GradientDrawable().apply {
                // 0xCC000000 is black at about 80% opacity behind the spinner and text.
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            messageView = TextView(context).apply {
                setTextColor(Color.WHITE)
                setPadding(0, (10 * density).toInt(), 0, 0)
            }
            addView(messageView)
        }
        binding.root.addView(content)
        // Applies a message that was set before the view existed.
        setMessage(message)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the rounded panel is visible; the screen behind it is not dimmed.
        dialog?.window?.setDimAmount(0f)
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "UiLoadingDialog"
    }
}
