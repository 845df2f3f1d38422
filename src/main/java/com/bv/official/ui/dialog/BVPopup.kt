/*
 * Builds a PopupWindow in code and shows it as a drop-down below attachView: a white rounded
 * vertical list with one row per title, each with an optional icon. Tapping a row dismisses the
 * popup and then calls onSelect with that row's index and text. The window is returned so the
 * caller can dismiss it early.
 */
package com.bv.official.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.ui.databinding.UiLayoutPopItemBinding

/**
 * 依附在某个 View 下方的图标 + 文字列表弹窗
 */
object BVPopup {

    @JvmStatic
    fun showPopList(
        context: Context,
        attachView: View,
        titles: Array<String>,
        icons: IntArray?,
        onSelect: (position: Int, text: String) -> Unit
    ): PopupWindow {
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * density
            }
            elevation = 4 * density
        }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        titles.forEachIndexed { position, text ->
            val item = UiLayoutPopItemBinding.inflate(LayoutInflater.from(context), list, false)
            item.tvText.text = text
            val pad = (12 * density).toInt()
            // Padding is in px derived from 12 dp. At density 2, pad is 24, giving 32 start, 24
            // top, 48 end and 24 bottom; pad / 3 is integer division.
            item.root.setPadding(pad + pad / 3, pad, pad * 2, pad)
            (item.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The icon is a 20 dp square pinned to the row's start and centred vertically.
                width = (20 * density).toInt()
                height = width
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            (item.tvText.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The text sits after the icon with an 8 dp gap and is centred vertically in the
                // row.
                startToEnd = item.ivImage.id
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = (8 * density).toInt()
            }
            // If the icons array is null, shorter than titles, or holds 0 at this index, the row's
            // icon is hidden.
            val icon = icons?.getOrNull(position)
            if (icon != null && icon != 0) item.ivImage.setImageResource(icon) else item.ivImage.visibility = View.GONE
            item.root.setOnClickListener {
                popup.dismiss()
                onSelect(position, text)
            }
            list.addView(item.root)
        }
        popup.isOutsideTouchable = true
        popup.showAsDropDown(attachView)
        return popup
    }
}
