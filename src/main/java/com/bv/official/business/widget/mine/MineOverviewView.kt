/*
 * A summary tile that shows a number, a subject label and an optional red dot. Each setter pushes
 * its value into the inflated binding as soon as it is assigned. A debounced tap and a long press
 * both call the same onClickListener lambda, which callers can swap at any time.
 */
package com.bv.official.business.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bv.official.business.databinding.BusinessViewMineOverviewBinding
import com.bv.official.ui.binder.SimpleFastClickListener

class MineOverviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = BusinessViewMineOverviewBinding.inflate(LayoutInflater.from(context), this)

    var number: String = ""
        set(value) {
            field = value
            binding.tvNumber.text = field
        }

    var subject: String = ""
        set(value) {
            binding.tvSubject.text = value
            field = value
        }

    var isShowRed: Boolean = false
        set(value) {
            field = value
            // GONE is used instead of INVISIBLE, so a hidden dot takes up no space.
            binding.viewRedDot.visibility = if (value) View.VISIBLE else View.GONE
        }

    var onClickListener: () -> Unit = {}

    init {
        // Repeated clicks within 400 ms are ignored
        setOnClickListener(object : SimpleFastClickListener(400L) {
            override fun onMultiClick(v: View) {
                onClickListener.invoke()
            }
        })
        // Returning true consumes the long press, so the view does not also perform a normal click
        // for that touch.
        setOnLongClickListener {
            onClickListener.invoke()
            true
        }
    }
}
