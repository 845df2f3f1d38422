/*
 * Side index bar that builds one square text cell per list entry and lets the user drag along it
 * to pick an entry. setData rebuilds the cells and selects the first one. Each touch maps the
 * finger's y position to an index, highlights that cell, moves the floating hint onto it with the
 * entry's text, and asks any bound SlideTipsView to scroll there. The hint shows on press and
 * hides on release.
 */
package com.bv.official.ui.slideview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiLayoutSlideBarBinding
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx

import java.util.WeakHashMap

class SlideTipsBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private var tipsListView: SlideTipsView? = null
  private val binding = UiLayoutSlideBarBinding.inflate(LayoutInflater.from(context))
  /**
   * Holds each cell's text view under its position; selectIndex treats its size as the valid index
   * range.
   */
  private val itemViewMap = WeakHashMap<Int, AppCompatTextView>()

  private var pinyinData: List<Any> = mutableListOf()

  /**
   * Side length in pixels of each square cell, and also the divisor that turns a touch y into an
   * index.
   */
  private var itemHeight = getDpx(16F)
  /**
   * A value of -1 means nothing is selected, so the next valid selectIndex call always applies.
   */
  private var currentSelect = -1

  private var selectTextColor: Int = getColor(R.color.ui_text_c5)
  private var normalTextColor: Int = getColor(R.color.ui_text_c1)

  init {
    addView(binding.root)

    // 拖动侧边栏
    binding.llContent.setOnTouchListener { v, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          touchView(event)
          // 显示提示
          binding.flHandle.isVisible = true
        }
        MotionEvent.ACTION_UP -> {
          touchView(event)
          // 隐藏提示
          binding.flHandle.isVisible = false
        }
        MotionEvent.ACTION_MOVE -> {
          touchView(event)
        }
      }
      // Returning true consumes the gesture, so MOVE and UP events keep arriving.
      true
    }
  }

  fun touchView(event: MotionEvent) {
    // This uses integer division: with itemHeight 48, y 100 gives 2, and y -10 truncates to 0.
    // Positions past the list end are dropped by the check below.
    val position = event.y.toInt() / itemHeight

    if (position in 0.until(pinyinData.size)) {
      selectIndex(position)
      tipsListView?.apply {
        scrollToPinYin(position)
      }
      if (pinyinData.size > position && position >= 0) {
        binding.tvHandle.text = pinyinData[position].toString()
      }
    }
  }

  fun setData(list: List<Any>) {
    // Reset here so that selectIndex(0) below is not skipped when entry 0 was already selected.
    currentSelect = -1

    itemViewMap.clear()
    binding.llContent.removeAllViews()

    pinyinData = list
    list.forEachIndexed { index, name ->
      val it = onCreateItemView(binding.llContent, name, index)
      if (it.parent == null) {
        binding.llContent.addView(it)
      }
    }

    selectIndex(0)
  }

  private fun onCreateItemView(parent: LinearLayoutCompat, item: Any, position: Int): View {
    val view = AppCompatTextView(parent.context)

    view.apply {
      layoutParams = LinearLayoutCompat.LayoutParams(itemHeight, itemHeight)
      textSize = 10F
      gravity = Gravity.CENTER
      text = item.toString()
      typeface = Typeface.DEFAULT_BOLD
    }

    itemViewMap[position] = view
    return view
  }

  fun selectIndex(index: Int) {
    // Ignores indexes outside the built cells and repeats of the current selection.
    if (index !in 0.until(itemViewMap.size) || currentSelect == index) {
      return
    }
    currentSelect = index

    itemViewMap.forEach { (key, view) ->
      if (key != index) {
        view.setTextColor(normalTextColor)
        // Colour 0 is fully transparent, which clears any earlier highlight.
        view.setBackgroundColor(0)
        return@forEach
      }

      view.apply {
        setTextColor(selectTextColor)
        setBackgroundResource(R.drawable.ui_shape_bar_text)
        binding.flHandle.apply {
          updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Aligns the hint with the selected row; for example, index 3 with itemHeight 48 gives
            // a top margin of 144.
            topMargin = key * itemHeight
          }
        }
      }
    }
  }

  fun bindSlideTipsView(tipsListView: SlideTipsView) {
    this.tipsListView = tipsListView
  }

  fun getSelectTextColor(): Int {
    return selectTextColor
  }

  /**
   * The value is only stored; existing cells take it the next time selectIndex picks a new index.
   */
  fun setSelectTextColor(selectTextColor: Int) {
    this.selectTextColor = selectTextColor
  }

  fun getNormalTextColor(): Int {
    return normalTextColor
  }

  fun setNormalTextColor(normalTextColor: Int) {
    this.normalTextColor = normalTextColor
  }
}
