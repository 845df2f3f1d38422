/*
 * A star rating bar built from three layers: a gray bar spanning all stars, a colored bar whose
 * width follows the progress, and a row of star items from a RecyclerView. Callers set the public
 * properties and then call refreshUi() to apply them; the properties alone do not redraw. In edit
 * mode, a press or drag is taken from the children, and its x position is turned into a new
 * progress value. That value is passed to onStarSlideListener and the view is redrawn. Outside
 * edit mode, a null progress hides the bars and stars and shows tvEmpty instead.
 */
package com.bv.official.ui.star

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewBrokerStarBinding
import com.bv.official.ui.databinding.UiViewBrokerStarItemBinding
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class UiBrokerStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = UiViewBrokerStarBinding.inflate(LayoutInflater.from(context), this)
    private val starAdapter = BaseBinderAdapter()
    var editMode = false
    var space = getDpx(2f)
    var starSize = getDpx(16f)
    var selectColor = getColor(R.color.ui_label_green)
    var normalColor = getColor(R.color.ui_label_gray)
    var starNumber = 5
    var maxProgress: Double = 5.0
    /**
     * Null means no rating: refreshUi sizes the bars as for 0 but, outside edit mode, shows
     * tvEmpty instead.
     */
    var progress: Double? = 3.0
    /**
     * Used only when mapping touches; because it / starCopies is integer division, each star count
     * is tested starCopies times in a row and progress only takes whole-star values.
     */
    var starCopies = 2
    var onStarSlideListener: (Double) -> Unit = {}

    init {
        refreshUi()
        starAdapter.addItemBinder(Int::class.javaObjectType, StarBinder())
        binding.rvStar.adapter = starAdapter
        binding.rvStar.hasFixedSize()
    }

    fun refreshUi() {
        val progress = this.progress ?: 0.0
        this.binding.rvStar.updateLayoutParams {
            height = starSize
        }
        binding.tvEmpty.updateLayoutParams {
            height = starSize
        }

        // For example, progress 3 of maxProgress 5 with 5 stars gives 3.0; progress 2.5 gives 2.5.
        val progressStar = progress * starNumber / maxProgress
        binding.bgNormal.setBackgroundColor(normalColor)
        binding.bgNormal.updateLayoutParams {
            height = starSize
            // With 5 stars of 16 px and a 2 px space this is 80 + 8 = 88 px.
            width = starNumber * starSize + (starNumber - 1) * space
        }
        // This replaces any value assigned from outside. For example, a ratio of 3/5 = 0.6 selects
        // yellow.
        selectColor = (progress / maxProgress).let {
            when {
                it < 0.4 -> getColor(R.color.ui_label_red)
                it < 0.8 -> getColor(R.color.ui_label_yellow)
                else -> getColor(R.color.ui_label_green)
            }
        }
        binding.bgProgress.setBackgroundColor(selectColor)
        binding.bgProgress.updateLayoutParams {
            height = starSize
            // When the fraction is non-zero, the bar covers each whole star plus the space after
            // it, then part of the next star. With 2.5 stars this is 32 + 8 + 4 = 44 px. For a
            // whole count the last space is dropped, so 3.0 gives 48 + 4 = 52 px.
            width = Math.floor(progressStar).let {
                val remainder = progressStar - it
                (if (remainder != 0.0) starSize * it + starSize * remainder + space * it else starSize * it + starSize * remainder + space * (it - 1)).roundToInt()
            }
        }
        // The list is rebuilt on every refresh, so the star count follows starNumber; each item is
        // its index.
        starAdapter.setList(arrayListOf())
        for (i in 0 until starNumber) {
            starAdapter.addData(i)
        }
        // Visibility is left untouched in edit mode, so whatever was last set stays.
        if (!editMode) {
            val showProgress = this.progress != null
            binding.tvEmpty.isGone = showProgress
            binding.bgNormal.isGone = !showProgress
            binding.bgProgress.isGone = !showProgress
            binding.rvStar.isGone = !showProgress
        }
    }

    /**
     * Taking down and move events here keeps the RecyclerView from consuming the drag, so
     * onTouchEvent receives them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (editMode) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> true
                MotionEvent.ACTION_CANCEL -> false
                else -> super.onInterceptTouchEvent(event)
            }
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (editMode) {
                    // x is clamped to the range -100 to the gray bar's width.
                    val x = min(max(event.x.toInt(), -100), binding.bgNormal.width)
                    // Each star is split into starCopies steps; pick the first step boundary past the touch point
                    run loop@{
                        (0..starNumber * starCopies).forEach {
                            val currentStarNumber = it / starCopies
                            // This is the right edge of currentStarNumber stars. With 16 px stars
                            // and 2 px spaces, a touch at x = 20 first fails -2 and 16, then
                            // passes 34, giving 2 stars and progress 5 * 2 / 5 = 2. If no edge
                            // exceeds x, as at the clamped right edge, progress stays the same.
                            val min = currentStarNumber * starSize + (currentStarNumber - 1) * space
                            if (x < min) {
                                val newProgress = maxProgress * currentStarNumber / starNumber
                                // Only a changed value notifies the listener and redraws, so
                                // repeated move events within one star do nothing.
                                if (progress != newProgress) {
                                    progress = newProgress
                                    onStarSlideListener(progress!!)
                                    refreshUi()
                                }
                                return@loop
                            }
                        }
                    }
                    // Returning true keeps the rest of the gesture coming to this view.
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (editMode) {
                    return false
                }
            }
            else -> return super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    inner class StarBinder : BaseItemBinder<Int, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: Int) {
            val binding = UiViewBrokerStarItemBinding.bind(holder.itemView)
            binding.ivStar.updateLayoutParams {
                height = starSize
                width = starSize
            }
            binding.vSpace.updateLayoutParams {
                width = space
            }
            // Hiding the last spacer makes the row span starNumber stars and starNumber - 1
            // spaces, matching bgNormal.
            binding.vSpace.isGone = holder.bindingAdapterPosition == adapter.itemCount - 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val root = UiViewBrokerStarItemBinding.inflate(LayoutInflater.from(context), parent, false).root
            return BaseViewHolder(root)
        }
    }
}
