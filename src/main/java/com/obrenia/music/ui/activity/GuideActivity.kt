package com.obrenia.music.ui.activity

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.f_2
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
import mj.n_2
import app.adtrack.i0_2
import u1.u_2

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

        val playerLazy: ExoPlayer by lazy {
            val ctx = this@GuideActivity

            val builder = ExoPlayer.Builder(ctx)
            ae.a_2.n(!builder.y)
            builder.y = true
            val player = f_2(builder)

            player.f0(true)
            player.D0(
                i0_2.u(
                    u_2.b_2().apply {
                        b = Uri.parse("android.resource://${ctx.packageName}/" + 2131886087)
                    }.a()
                ,
                    u_2.b_2().apply {
                        b = Uri.parse("android.resource://${ctx.packageName}/" + 2131886088)
                    }.a()
                ))

            player.l.a(GuideActivityPlayerListener(ctx, player))

            player.i()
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
            val eventName = EventCodes.eventCodes.get("guide_IM")
            if (eventName != null) {
                val event = AdjustEvent(eventName)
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
                "guide_IM   ${n_2.F1(bundle.toString(), "Bundle", "")}"
            )

        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

        PrefsStore.guideShowed = true

        val tvStartAnimator = ObjectAnimator.ofFloat(binding.tvStart, "alpha", 0f, 1f).apply {
            duration = 1200L
            interpolator = LinearInterpolator()
        }

        CoroutineLauncher.launchCoroutine(this, block = GuideAnimatorCoroutine(tvStartAnimator))
        binding.tvStart.setOnClickListener(GuideButtonClick(binding.tvStart, this))

        binding.playerView.setPlayer(playerLazy)
    }

    override fun onDestroy() {
        super.onDestroy()
        playerLazy.release() // 释放 ExoPlayer 资源
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
