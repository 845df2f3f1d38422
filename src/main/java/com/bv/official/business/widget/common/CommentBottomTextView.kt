/*
 * A comment entry bar that inflates its layout into itself and forwards both clicks and long
 * clicks on the root to onAddCommentClickListener. initComment stores the target and starting
 * count and sets up the avatar and count label. After that, addReviewCount and updateReviewCount
 * keep the label current, showing large counts in a capped form.
 */
package com.bv.official.business.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewCommentBottomTextBinding
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.glide.GlideHelper

class CommentBottomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = BusinessViewCommentBottomTextBinding.inflate(LayoutInflater.from(context), this)

    private var targetId: Long = 0
    private var commentType = 0
    private var reviewCount = 0

    var onAddCommentClickListener: (() -> Unit) = {}

    init {
        setBackgroundResource(R.color.ui_system_background)
        // Taps go through SimpleFastClickListener(500L); the long press returns true, which
        // consumes the event so no click follows.
        binding.root.setOnClickListener(object : SimpleFastClickListener(500L) {
            override fun onMultiClick(v: View) {
                onAddCommentClickListener.invoke()
            }
        })
        binding.root.setOnLongClickListener(View.OnLongClickListener {
            onAddCommentClickListener.invoke()
            true
        })
    }

    fun initComment(targetId: Long, commentType: Int, reviewCount: Int? = null, avatar: String? = null){
        this.targetId = targetId
        this.commentType = commentType
        this.reviewCount = reviewCount ?: 0

        if (null != avatar){
            binding.ivAvatar.visibility = View.VISIBLE
            GlideHelper.loadAvatar(binding.ivAvatar, context, avatar)
        }

        // A null count hides the label while the stored counter starts at 0, so later
        // addReviewCount calls still count up from 0.
        binding.tvComment.visibility = if (reviewCount == null) View.GONE else View.VISIBLE
        updateReviewCount(this.reviewCount)
    }

    fun addReviewCount(){
       updateReviewCount(++this.reviewCount)
    }

    fun updateReviewCount(reviewCount: Int){
        this.reviewCount = reviewCount
        // Counts above 999 read "999+": 1000 shows 999+, while 999 shows 999.
        binding.tvComment.text = if (this.reviewCount> 999) "999+" else reviewCount.toString()
    }
}
