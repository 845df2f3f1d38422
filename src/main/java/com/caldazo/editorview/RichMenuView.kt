/*
 * An image button with an open or closed state: each state change or colour change re-applies the
 * tint for the current state and mirrors the state in isSelected.
 */
package com.caldazo.editorview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

/**
 * 富文本菜单按钮：打开时图标着选中色，关闭时着普通色
 */
class RichMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Null until set; a state whose colour is null clears the tint, leaving the image in its own
     * colours.
     */
    private var selectColor: Int? = null
    private var normalColor: Int? = null

    /**
     * 是否处于打开（选中）状态
     */
    private var isOpen = false

    fun setSelectColor(color: Int) {
        selectColor = color
        refreshTint()
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        refreshTint()
    }

    fun open() {
        isOpen = true
        refreshTint()
    }

    fun close() {
        isOpen = false
        refreshTint()
    }

    fun toggle() {
        if (isOpen) close() else open()
    }

    private fun refreshTint() {
        // Mirroring the state in isSelected lets selector drawables follow open and closed as
        // well.
        isSelected = isOpen
        val color = if (isOpen) selectColor else normalColor
        // Setting a colour for the inactive state has no visible effect until the state changes.
        ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
    }
}
