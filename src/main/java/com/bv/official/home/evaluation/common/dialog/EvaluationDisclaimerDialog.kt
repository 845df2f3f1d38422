/*
 * Shows a disclaimer as a bottom popup whose only action is a button that dismisses it. The popup
 * inflates the layout from getImplLayoutId, and onCreate then binds to that inflated view.
 */
package com.bv.official.home.evaluation.common.dialog

import android.content.Context
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeDialogEvaluationDisclaimerBinding
import com.bv.official.ui.dialog.BVDialog
import com.lxj.xpopup.core.BottomPopupView

class EvaluationDisclaimerDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding:HomeDialogEvaluationDisclaimerBinding
    override fun getImplLayoutId(): Int {
        return R.layout.home_dialog_evaluation_disclaimer
    }

    override fun onCreate() {
        // The binding is set here, so it can't be used before the popup has been created.
        binding = HomeDialogEvaluationDisclaimerBinding.bind(popupImplView)
        binding.btnKnow.setOnClickListener {
            dismiss()
        }
    }

    fun showBottomDialog() {
        BVDialog.showBottomDialog(this)
    }
}
