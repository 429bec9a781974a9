/*
 * Runs the first guide screen. It logs a guide_IM impression to Firebase, and to Adjust when a
 * mapped code exists, then marks the guide as shown. It fades in the start button and plays two
 * bundled media items through a lazily built ExoPlayer. The player is first built when setupViews
 * attaches it to the player view, and it is released in onDestroy. Analytics errors are caught and
 * logged, so they never stop the rest of the setup.
 */
package com.obrenia.music.ui.activity

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import app.config.ConfigManager
import tasks.CoroutineLauncher
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.GuideAnimatorCoroutine
import app.ui.callbacks.GuideButtonClick
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.ActivityGuideBinding

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

        /**
         * Built on first access. playWhenReady is set before prepare, so playback starts as soon
         * as the first of the two items is ready. The listener receives both this activity and the
         * player.
         */
        val playerLazy: ExoPlayer by lazy {
            val ctx = this@GuideActivity

            val player = ExoPlayer.Builder(ctx).build()

            player.playWhenReady = true
            player.setMediaItems(
                listOf(
                    MediaItem.fromUri(Uri.parse("android.resource://${ctx.packageName}/" + 2131886087)),
                    MediaItem.fromUri(Uri.parse("android.resource://${ctx.packageName}/" + 2131886088))
                ))

            player.addListener(GuideActivityPlayerListener(ctx, player))

            player.prepare()
            player
        }

    override fun setupViews() {
        try {
            val bundle = Bundle().apply {
                putString(
                    "device",
                    ConfigManager.getDeviceId(AppState.application)
                )
            }
            FirebaseAnalytics.getInstance(AppState.application).logEvent("guide_IM", bundle)
            // Looks up the Adjust token for this event name. If there is no mapping, an
            // adjust_null Firebase event carrying the name is logged instead, so missing tokens
            // show up in Firebase.
            val eventName = EventCodes.eventCodes.get("guide_IM")
            if (eventName != null) {
                val event = AdjustEvent(eventName)
                // Every bundle entry, here only device, is copied as a string parameter, so a null
                // device id becomes the text null.
                bundle.keySet().forEach { key ->
                    event.addCallbackParameter(key, "${bundle.get(key)}")
                }
                Adjust.trackEvent(event)
            } else {
                // 添加到Firebase
                FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                        putString("name", "guide_IM")
                    })
            }
            Log.i(
                "logEvent",
                "guide_IM   ${bundle.toString().replace("Bundle", "")}"
            )

        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

        // Placed after the try block, so it is recorded even when analytics throws.
        PrefsStore.guideShowed = true

        // Alpha goes from 0 to 1 over 1200 ms at a constant rate. The animator is not started here
        // but by the coroutine below.
        val tvStartAnimator = ObjectAnimator.ofFloat(binding.tvStart, "alpha", 0f, 1f).apply {
            duration = 1200L
            interpolator = LinearInterpolator()
        }

        CoroutineLauncher.launchCoroutine(this) { GuideAnimatorCoroutine(tvStartAnimator).run() }
        binding.tvStart.setOnClickListener(GuideButtonClick(binding.tvStart, this))

        binding.playerView.setPlayer(playerLazy)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If setupViews never touched the lazy player, this access builds one just to release it.
        playerLazy.release() // 释放 ExoPlayer 资源
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
