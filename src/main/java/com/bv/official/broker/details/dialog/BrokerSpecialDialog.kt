/*
 * Shows a full-width notice dialog anchored to the bottom of the screen, with a close icon and a
 * confirm button. The static show stores the caller's click listener on the new instance before
 * handing it to the fragment manager. onCreateView then inflates the binding, and onViewCreated
 * wires both buttons to it. onStart styles the window each time the dialog starts. The confirm
 * button requests the dismiss first and only then forwards the click to the stored listener.
 */
package com.bv.official.broker.details.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDetailsHeaderDialogBinding
import com.galvenia.common.utils.BLScreenInfoUtils
import kotlin.jvm.JvmStatic

class BrokerSpecialDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun show(fragmentActivity: FragmentActivity, clickKnownListener: View.OnClickListener) {
            val dialog = BrokerSpecialDialog()
            // The listener is held in a plain field, not in arguments, so a dialog recreated by
            // the system after a configuration change has no listener and is closed at once.
            dialog.clickKnownListener = clickKnownListener
            dialog.show(fragmentActivity.supportFragmentManager, "BrokerSpecialDialog")
        }
    }

    /**
     * Assigned in onCreateView and read in onViewCreated; touching it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BrokerActivityDetailsHeaderDialogBinding

    private var clickKnownListener: View.OnClickListener? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BrokerActivityDetailsHeaderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (clickKnownListener == null) {
            // The state-loss variant lets the dismiss go through even when the host has already
            // saved its state.
            dismissAllowingStateLoss()
            return
        }
        binding.ivTipClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnKnow.setOnClickListener {
            dismissAllowingStateLoss()
            // Safe call because the field stays nullable, although the null check above has
            // already returned in that case.
            clickKnownListener?.onClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Window tweaks live here because onStart runs after the dialog and its window are built.
        // They are reapplied on every start.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.UiTheme_BvOfficial_BottomSheetDialog) //动画效果
                window.setBackgroundDrawableResource(R.color.ui_transparent) //设置透明背景
                val windowParams = window.attributes
                windowParams.gravity = Gravity.BOTTOM //设置底部显示
                // Width is set to the activity's screen width so the sheet spans the screen
                // instead of using the default dialog width.
                windowParams.width = BLScreenInfoUtils.getScreenWidth(requireActivity())
                window.attributes = windowParams
            }
        }
    }
}
