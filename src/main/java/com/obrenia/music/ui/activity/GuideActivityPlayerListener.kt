/*
 * Player listener for the guide screen. It starts playback each time the ExoPlayer reports
 * STATE_READY, and on every media item change it sets the activity's playerLazy to repeat the
 * current item.
 */
package com.obrenia.music.ui.activity

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class GuideActivityPlayerListener(private val activity: GuideActivity, private val player: ExoPlayer) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            player.play()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        activity.playerLazy.repeatMode = Player.REPEAT_MODE_ONE
    }
}
