/*
 * Shows the feedback category menu, registered with the router under MINE_FEEDBACK_ACTIVITY. Each
 * row opens the submit screen with a numeric type from 1 to 5. The screen loads no data, so
 * initData is empty.
 */
package com.bv.official.mine.feedback

import android.view.View
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.navigation.NavHelper
import com.bv.official.mine.databinding.MineActivityFeedbackBinding
import com.bv.official.mine.R
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MINE_FEEDBACK_ACTIVITY", type = 0)
class FeedbackActivity : BaseActivity() {

    private lateinit var binding: MineActivityFeedbackBinding

    override fun createContentView(): View {
        binding = MineActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.setTitle(getString(R.string.me_home_feedback))
        // Each entry opens the submit screen with its feedback type
        binding.tvGeneral.setOnClickListener {
            // These numbers must match the `when` in FeedbackSubmitActivity.initView. There, 1 to
            // 4 select the general, broker, ad and bug titles, and 5 or any other value selects
            // the other title.
            NavHelper.jumpFeedbackSubmitActivity(1)
        }
        binding.tvBroker.setOnClickListener {
            NavHelper.jumpFeedbackSubmitActivity(2)
        }
        binding.tvAd.setOnClickListener {
            NavHelper.jumpFeedbackSubmitActivity(3)
        }
        binding.tvBug.setOnClickListener {
            NavHelper.jumpFeedbackSubmitActivity(4)
        }
        binding.tvOther.setOnClickListener {
            NavHelper.jumpFeedbackSubmitActivity(5)
        }
    }

    override fun initData() {

    }

}
