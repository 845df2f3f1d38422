/*
 * Renders a titled score bar. The title comes from the business_vs_title XML attribute, and
 * callers then push a value through setProgress or setScore.
 */
package com.bv.official.business.widget.broker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewBrokerProgressBinding

/**
 *<pre>
 *     desc   : 进度条view
 *</pre>
 */
class BrokerComparedProgressView : ConstraintLayout {

    private val binding: BusinessViewBrokerProgressBinding

    @SuppressLint("UseCompatLoadingForDrawables")
    private var title = ""

    constructor(context: Context) : this(context, null)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = BusinessViewBrokerProgressBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )

        title = ""

        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BrokerComparedProgressView
        )

        // A missing attribute gives null, which becomes an empty title. The TypedArray is recycled
        // once it has been read, so it must not be used afterwards.
        title =
            typedArray.getString(R.styleable.BrokerComparedProgressView_business_vs_title)
                ?: ""

        typedArray.recycle() // 使用完后回收内存
        //更新默认属性
        setTitle(title)
    }

    /**
     * Writes the raw float to both the bar and the score label, so 72.5f shows 72.5. A later
     * setScore replaces that label text, and another setProgress call overwrites it again.
     */
    fun setProgress(progress: Float) {
        binding.uiProgress.progress = progress
        binding.tvScore.text = progress.toString()

    }


    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setScore(score: String) {
        binding.tvScore.text = score
    }
}
