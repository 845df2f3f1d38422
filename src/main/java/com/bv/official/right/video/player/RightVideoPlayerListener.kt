/*
 * Logs ExoPlayer playback-state and play-when-ready changes under the ExoPlayer tag. On every
 * play-when-ready change it asks the owning activity to hide its cover.
 */
package com.bv.official.right.video.player

import com.bv.official.common.utils.LogUtils
import com.bv.official.right.video.RightVideoActivity
import com.google.android.exoplayer2.Player

open class RightVideoPlayerListener(private val activity: RightVideoActivity) : Player.Listener {

    companion object {
        const val TAG = "ExoPlayer"
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // State codes outside the four handled cases keep this fallback label.
        var stateString = "UNKNOWN_STATE             -"
        when (playbackState) {
            Player.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> stateString = "ExoPlayer.STATE_BUFFERING -"
            Player.STATE_READY -> stateString = "ExoPlayer.STATE_READY     -"
            Player.STATE_ENDED -> stateString = "ExoPlayer.STATE_ENDED     -"
            else -> {}
        }
        LogUtils.e(TAG, stateString)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        LogUtils.e(TAG, "playWhenReady=$playWhenReady, reason=$reason")
        // The cover is hidden whether playback was switched on or off, and whatever the reason
        // code.
        activity.vShowHideCover(false)
    }

}
