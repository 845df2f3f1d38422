/*
 * Opens a four-entry menu anchored to a view and routes the tapped index. The first two entries
 * open article pages by fixed id, the third shows the disclaimer bottom dialog, and the fourth
 * runs the caller's share callback.
 */
package com.bv.official.home.evaluation.common.dialog

import android.content.Context
import android.view.View
import com.bv.official.business.navigation.NavHelper
import com.bv.official.home.R
import com.bv.official.ui.dialog.BVPopup

//评鉴简述
private const val ABOUT_ASSESSMENT = 121147L

//评鉴规则
private const val ASSESSMENT_RULE = 121130L

object EvaluationPopup {

    /**
     * Labels and icons are paired by array index, and the when branches use the same order. A new
     * entry needs a label, an icon and a branch at the same index. Any index without a branch does
     * nothing.
     */
    fun showPop(context: Context, attachView: View, onShareClickListener: () -> Unit) {
        BVPopup.showPopList(
            context,
            attachView,
            arrayOf(
                context.getString(R.string.evaluation_bv_about),
                context.getString(R.string.evaluation_bv_rule),
                context.getString(R.string.evaluation_detail_disclaimer),
                context.getString(R.string.evaluation_bv_share)
            ),
            intArrayOf(
                R.drawable.home_icon_evaluation_pop_introduce,
                R.drawable.home_icon_evaluation_pop_rules,
                R.drawable.home_icon_evaluation_pop_disclaimer,
                R.drawable.ui_icon_common_black_share
            )
        ) { position, _ ->
            when (position) {
                0 -> NavHelper.jumpNewsDetailsActivity(ABOUT_ASSESSMENT)
                1 -> NavHelper.jumpNewsDetailsActivity(ASSESSMENT_RULE)
                // A new dialog is built from the given context on each tap, so no dialog state
                // carries over between taps.
                2 -> EvaluationDisclaimerDialog(context).showBottomDialog()
                3 -> onShareClickListener.invoke()
            }
        }
    }

}
