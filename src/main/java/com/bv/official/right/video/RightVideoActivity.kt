/*
 * Shows a video detail screen with an ExoPlayer-backed player above a pager that holds an intro
 * tab and a comment tab. initData builds the player and attaches the fragments. When the presenter
 * is created it asks for details by videoId. p2vShowVideoDetails then loads the cover, starts
 * playback and fills the intro fragment. detailsBean keeps the comment count, which
 * onReceiveRxEvent raises and writes into the second tab title. Full-screen mode moves the player
 * view between two containers and switches the screen orientation.
 */
package com.bv.official.right.video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.api.bean.right.RightVideoDetailsBean
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityVideoBinding
import com.bv.official.right.video.comment.VideoCommentFragment
import com.bv.official.right.video.intro.VideoIntroFragment
import com.bv.official.right.video.player.RightVideoPlayerListener
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.toolbar.UiToolbar
import com.bv.official.ui.utils.ViewPagerUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * desc   : 视频详情
 */
@SimpleRouterClassRegister(key = "RIGHT_VIDEO_ACTIVITY", type = 0)
class RightVideoActivity : BaseMvpActivity<RightVideoContract.View, RightVideoPresenter>()
    , RightVideoContract.View {

    /**
     * Inflated in createContentView, and every view access below goes through it, so that must
     * happen before any other hook touches views.
     */
    private lateinit var binding: RightActivityVideoBinding

    /**
     * Read from the "KEY_LONG" extra and passed on to both fragments, the presenter query and the
     * analysis extra.
     */
    private var videoId = 0L
    private var h5ShareAddr: String = ""
    private var title = ""
    private lateinit var fragmentAdapter: BaseFragmentAdapter

    private lateinit var videoIntroFragment: VideoIntroFragment
    private lateinit var videoCommentFragment: VideoCommentFragment

    /**
     * Built in initPlayer; the play/pause click, vPlayVideo, onPause and onDestroy all need it to
     * exist already.
     */
    private lateinit var exoPlayer: ExoPlayer

    // 定义全屏按钮控件
    private var fillScreenBtn: View? = null

    /** 播放按钮 **/
    private var ivCustomPlayPause: ImageView? = null

    /**
     * Stays null until details arrive; until then the comment tab handlers fall back to a count of
     * 0.
     */
    private var detailsBean: RightVideoDetailsBean? = null

    override fun createPresenter(): RightVideoPresenter = RightVideoPresenter()

    override fun createContentView(): View {
        binding = RightActivityVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, localData: Bundle, isNewIntent: Boolean) {
        // The current videoId is the default, so an intent without the extra keeps the id already
        // held.
        videoId = intent.getLongExtra("KEY_LONG", videoId)
    }

    override fun initView() {
        // Sizes the fake bar to the status bar height; assigning layoutParams back makes the view
        // lay out again with the new height.
        binding.vFakeBar.layoutParams.apply {
            height = BLScreenInfoUtils.getStatusBarHeight(this@RightVideoActivity)
        }.also {
            binding.vFakeBar.layoutParams = it
        }
        showBarBlackBackground(true)


        // The full-screen toolbar's back icon clicks this button, so leaving full screen that way
        // runs the same full-screen listener as the player's own button.
        fillScreenBtn = findViewById(R.id.exo_fullscreen)
        binding.fillScreenToolbar.setLeftIcon(intArrayOf(com.bv.official.ui.R.drawable.ui_icon_nav_back), object : UiToolbar.OnBarClickListener {
            override fun onClick(view: View, which: Int) {
                fillScreenBtn?.performClick()
            }
        })

        // The loading view stays until details succeed (normal view) or fail (retry view).
        statusController.showLoadingView()

        ivCustomPlayPause = binding.playerView.findViewById(R.id.custom_play_pause)
        ivCustomPlayPause?.setOnClickListener {
            // Only toggles playback; the icon itself is switched by the analytics listener in
            // initPlayer.
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
            } else {
                exoPlayer.play()
            }
        }
    }


    /**
     * true gives light title text on a black bar with light status bar icons, and false gives the
     * reverse; only true is passed in this class.
     */
    private fun showBarBlackBackground(blackBackground: Boolean) {
        if (blackBackground) {
            binding.toolbar.setTitleColor(BLResUtils.getColor(R.color.ui_text_c5))
            binding.fillScreenToolbar.setTitleColor(BLResUtils.getColor(R.color.ui_text_c5))

            binding.vFakeBar.setBackgroundResource(R.color.ui_black)

            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            binding.fillScreenToolbar.setTitleColor(BLResUtils.getColor(R.color.ui_text_c1))

            binding.toolbar.setTitleColor(BLResUtils.getColor(R.color.ui_text_c1))

            binding.vFakeBar.setBackgroundResource(R.color.ui_white)

            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }
    }


    override fun initListener() {


    }

    override fun initData() {
        // Registered tags are the ones handled in onReceiveRxEvent.
        addReceiveEventTag("EVENT_RIGHT_CURRENT_INTRODUCE")

        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS")
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS")

        initPlayer()

        // 准备Tab标题列表和对应的Fragment
        val tabTitles = buildTitle(0)
        // Tabs are added in order, so index 0 is the intro and index 1 is the comments;
        // onReceiveRxEvent relies on tab 1 being the comments.
        fragmentAdapter = BaseFragmentAdapter(this)


        videoIntroFragment = VideoIntroFragment.newInstance(videoId)
        videoCommentFragment = VideoCommentFragment.newInstance(videoId)

        fragmentAdapter.add(tabTitles[0], videoIntroFragment)
        fragmentAdapter.add(tabTitles[1], videoCommentFragment)

        // The limit equals the page count of 2, so both fragments stay alive and the comment page
        // is created without being visited.
        binding.vpRight.offscreenPageLimit = fragmentAdapter.itemCount
        binding.vpRight.adapter = fragmentAdapter
        binding.vpRight.currentItem = 0

        //关闭ViewPager的过度滚动效果并且调整滚动敏感度
        ViewPagerUtils.clearOverScrollModel(binding.vpRight)
        ViewPagerUtils.adjustScrollSensitivity(binding.vpRight)

        // Each tab takes its label from tabTitles at the same position as its page.
        TabLayoutMediator(binding.indTab, binding.vpRight) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun initPlayer() {
        // The seek-forward step is 5000 ms.
        exoPlayer = ExoPlayer.Builder(this)
            .setSeekForwardIncrementMs(5000)
            .build()

        // 监听器，监听播放器状态变化
        exoPlayer.addAnalyticsListener(object : AnalyticsListener {
            // Runs after each batch of player events. The play icon shows only when the player is
            // neither playing nor loading; buffering while playing keeps the pause icon.
            override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                super.onEvents(player, events)

                ivCustomPlayPause?.setImageResource(
                    if (!player.isPlaying && !player.isLoading) {
                        R.drawable.exo_styled_controls_play
                    } else {
                        R.drawable.exo_styled_controls_pause
                    }
                )
            }

        })

        exoPlayer.addListener(object : RightVideoPlayerListener(this@RightVideoActivity) {

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // On the ended state the replay overlay covers the player and the controller
                // hides; any other state removes the overlay.
                if (playbackState == Player.STATE_ENDED) {// 播放已结束
                    binding.clVideoReplayBg.visibility = View.VISIBLE
                    binding.playerView.hideController()
                } else {
                    binding.clVideoReplayBg.visibility = View.GONE
                }
            }
        })

        // Restarts from position 0 and hides the overlay at once instead of waiting for the next
        // state change.
        binding.clVideoReplay.setOnClickListener {
            exoPlayer.seekTo(0)
            exoPlayer.play()
            binding.clVideoReplayBg.visibility = View.GONE
        }

        // 消费点击，避免穿透到下层的播放器
        binding.clVideoReplayBg.setOnClickListener {

        }

        // The visibility argument is ignored; the full-screen toolbar follows whether the
        // controller is fully visible.
        binding.playerView.setControllerVisibilityListener(
            StyledPlayerView.ControllerVisibilityListener { visibility ->
                if (binding.playerView.isControllerFullyVisible) {
                    binding.fillScreenToolbar.visibility = View.VISIBLE
                } else {
                    binding.fillScreenToolbar.visibility = View.GONE
                }
            })

        binding.playerView.setControllerOnFullScreenModeChangedListener(
            StyledPlayerControlView.OnFullScreenModeChangedListener { isFullScreen ->
                val newParent: ViewGroup
                val visibility: Int
                // Full screen shows clPlayerFullScreen and forces landscape; leaving it hides that
                // container and forces portrait.
                if (isFullScreen) {
                    newParent = binding.clPlayerFullScreen
                    visibility = View.VISIBLE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    newParent = binding.clPlayer
                    visibility = View.GONE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                binding.clPlayerFullScreen.visibility = visibility
                (binding.playerView.parent as ConstraintLayout).removeView(binding.playerView)
                // The view goes in at index 0 with its existing layout params, so siblings already
                // in the target container draw on top of it.
                newParent.addView(
                    binding.playerView,
                    0,
                    binding.playerView.layoutParams
                )
            })
        binding.playerView
            .setPlayer(exoPlayer)
    }

    override fun onPresenterCreated() {
        // The result comes back through p2vShowVideoDetails or p2vShowVideoDetailsError.
        presenter.v2pQueryRightVideoDetails(videoId)
    }

    /**
     * 显示视频详情
     */
    override fun p2vShowVideoDetails(rightVideoDetailsBean: RightVideoDetailsBean) {
        // The bean's id is overwritten with the id from the intent before the bean is kept.
        detailsBean = rightVideoDetailsBean.apply { id = videoId }

        h5ShareAddr = rightVideoDetailsBean.h5ShareAddr
        title = rightVideoDetailsBean.title
        // 加载视频封面
        with(GlideHelper) {
            // The same 16x9 placeholder serves while loading and on error.
            binding.ivCover.loadImage(context = this@RightVideoActivity,
                rightVideoDetailsBean.coverUrl,
                placeholder = R.drawable.ui_layer_placeholder_16x9,
                error = R.drawable.ui_layer_placeholder_16x9)
        }

        //播放视频
        vPlayVideo(rightVideoDetailsBean.url)

        binding.fillScreenToolbar.setTitle(rightVideoDetailsBean.title)

        // videoIntroFragment is created in initData, so that must have run before details arrive.
        videoIntroFragment.showVideoIntroduction(rightVideoDetailsBean)

        statusController.showNormalView()

    }

    /**
     * 显示视频详情加载失败
     */
    override fun p2vShowVideoDetailsError(error: String) {
        statusController.showRetryView()
    }

    /**
     * 控制封面显示与隐藏
     */
    override fun vShowHideCover(show: Boolean) {
        binding.ivCover.visibility = if (show) View.VISIBLE else View.GONE
    }


    override fun onCreateAnalysisExtra(): AnalysisExtra? {
        // Sends the fixed value 5 together with videoId as a string.
        return AnalysisExtra(5, videoId.toString())
    }

    private fun vPlayVideo(videoUrl: String) {
        val mediaItem = MediaItem.fromUri(videoUrl)

        // Setting playWhenReady before prepare starts playback as soon as the media is ready;
        // calling this again replaces the current media item.
        exoPlayer.playWhenReady = true
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    override fun onPause() {
        super.onPause()
        // Shows the controls and pauses playback, so the user returns to a paused player with
        // controls visible.
        binding.playerView.showController();
        // 当 Activity 处于暂停状态时，暂停播放器
        exoPlayer.pause()
    }

    override fun onDestroy() {
        // Releasing frees the player's resources; it is not used after this.
        super.onDestroy()
        // 清理ExoPlayer实例
        exoPlayer.release()

    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        super.onReceiveRxEvent(rxEvent, rxEventTag)

        // Both branches rewrite tab 1 and return early if that tab does not exist.
        when (rxEventTag) {
            "EVENT_RIGHT_CURRENT_INTRODUCE" -> {
                (binding.indTab.getTabAt(1) ?: return)
                    .text = buildTitle1(detailsBean?.commentCount ?: 0)
            }

            "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS",
            "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS" -> {
                // A count of 4 becomes 5 and the tab gets buildTitle1(5). When detailsBean is null
                // the assignment is skipped, so the tab is built from 0.
                detailsBean?.commentCount = detailsBean?.commentCount?.plus(1) ?: 1
                (binding.indTab.getTabAt(1) ?: return)
                    .text = buildTitle1(detailsBean?.commentCount ?: 0)
            }
        }
    }

    /**
     * The comment title gets the count only when it is positive, so 3 inserts "3" and 0 inserts an
     * empty string.
     */
    fun buildTitle(commentCount: Int = 0): List<String> {
        return arrayListOf(BLResUtils.getString(R.string.right_time_intro),
            BLResUtils.getString(R.string.right_time_comment,
                (if (commentCount > 0) "$commentCount" else "")))
    }

    /**
     * Applies the same count formatting as the second entry of buildTitle and is used for tab
     * updates after events.
     */
    fun buildTitle1(commentCount: Int = 0): String {
        return BLResUtils.getString(R.string.right_time_comment,
            (if (commentCount > 0) "$commentCount" else ""))
    }
}
