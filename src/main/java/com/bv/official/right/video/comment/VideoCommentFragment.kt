/*
 * Shows the comment section for one video. newInstance stores the video id in the arguments
 * bundle, and initArgumentsData reads it back. initData places a CommentFragment in the flComment
 * container and sets up the cbBottom bar with the same id and the user's avatar. initListener
 * opens CommentAddDialog when that bar's add action fires. binding is lateinit, so initData and
 * initListener work only after createContentView has run.
 */
package com.bv.official.right.video.comment

import android.os.Bundle
import android.view.View

import com.bv.official.business.base.analysis.BaseStatisticsFragment
import com.bv.official.business.comment.CommentFragment
import com.bv.official.business.comment.add.CommentAddDialog
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.utils.LazyUtils
import com.bv.official.right.databinding.RightFragmentVideoCommentBinding

class VideoCommentFragment : BaseStatisticsFragment() {
    private var videoId: Long = 0
    private lateinit var binding: RightFragmentVideoCommentBinding

    companion object {
        fun newInstance(videoId: Long): VideoCommentFragment {
            val videoCommentFragment = VideoCommentFragment()
            val bundle = Bundle()
            // The key "KEY_LONG" must match the one read in initArgumentsData, or videoId silently
            // stays 0.
            bundle.putLong("KEY_LONG", videoId)
            videoCommentFragment.arguments = bundle
            return videoCommentFragment
        }
    }

    override fun createContentView(): View {
        binding = RightFragmentVideoCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initArgumentsData(arguments: Bundle) {
        videoId = arguments.getLong("KEY_LONG")
    }

    override fun initView() {
    }

    override fun initData() {
        // The same id and the constant 3 are also passed to cbBottom and CommentAddDialog, so the
        // list, the bottom bar and the add dialog all receive the same pair.
        LazyUtils.loadRootFragment(this, binding.flComment.id, CommentFragment.newInstance(videoId, 3, false, true))
        binding.cbBottom.initComment(videoId, 3, null, UserHelper.user.avatar)
    }

    override fun initListener() {
        binding.cbBottom.onAddCommentClickListener = {
            CommentAddDialog.show(this, videoId, 3)
        }
    }
}
