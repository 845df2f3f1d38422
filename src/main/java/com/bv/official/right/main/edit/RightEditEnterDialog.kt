/*
 * Shows a full-screen dialog with two entries, each leading to a submit screen; the dialog closes
 * as soon as one is chosen. show attaches it to the child fragment manager of the given fragment.
 * onCreateView inflates the layout, onViewCreated wires the taps, and onStart widens the window so
 * the layout's own mask covers the screen.
 */
package com.bv.official.right.main.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bv.official.business.navigation.NavHelper
import com.bv.official.right.R
import com.bv.official.right.databinding.RightFragmentEditEnterBinding

/**
 * 权益页 "+" 入口：选择提问或投诉
 */
class RightEditEnterDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun show(fragment: Fragment) {
            RightEditEnterDialog().show(fragment.childFragmentManager, "RightEditEnterDialog")
        }
    }

    /**
     * Assigned in onCreateView, so it may be read only from onViewCreated onward.
     */
    private lateinit var binding: RightFragmentEditEnterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RightFragmentEditEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvQuestion.text = getString(R.string.right_home_question)
        binding.tvComplaint.text = getString(R.string.right_home_complaint)
        // The icon and the label share one listener, and the dialog is dismissed before
        // navigating.
        val question = View.OnClickListener {
            dismiss()
            NavHelper.jumpRightQuestionSubmitActivity()
        }
        val complaint = View.OnClickListener {
            dismiss()
            NavHelper.jumpRightComplaintSubmitActivity()
        }
        binding.ivQuestion.setOnClickListener(question)
        binding.tvQuestion.setOnClickListener(question)
        binding.ivComplaint.setOnClickListener(complaint)
        binding.tvComplaint.setOnClickListener(complaint)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.vMask.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window there is nothing to size. The transparent background and
        // MATCH_PARENT layout let vMask fill the screen, so a tap outside the content closes the
        // dialog.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(R.color.ui_transparent)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
