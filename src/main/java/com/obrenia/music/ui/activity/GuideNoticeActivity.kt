/*
 * Shows the notice step of the guide and records that it was displayed. It switches the download
 * row and the benefit count on the dareward close switch. It hands the open-now and skip buttons
 * to listeners that act on this activity. Finally it logs a guide2_IM impression to Firebase and,
 * when a token is mapped, to Adjust. Errors thrown while logging are caught and passed to
 * ErrorLogger.
 */
package com.obrenia.music.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.databinding.ActivityGuideNoticeBinding
import com.pulsemusicplayer.app.R
import ads.isCloseSwitchOn
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import app.ui.callbacks.BaseBindingActivity

class GuideNoticeActivity : BaseBindingActivity<ActivityGuideNoticeBinding>() {

    override fun setupViews() {
        // Set at the very start of setup, before any view or analytics work that could fail.
        PrefsStore.guideNoticeShowed = true
        // Switch on shows the download row and puts 4 into the title. Switch off hides the row
        // with GONE and puts 3 in.
        val isDareward = AdPlace.dareward.isCloseSwitchOn()
        binding.tvDownload.visibility = if (isDareward) View.VISIBLE else View.GONE

        val numStr = if (isDareward) 4 else 3
        binding.title.setText(getString(R.string.get_these_4_benefits, numStr))

        binding.openNow.setOnClickListener(OpenNowClickListener(binding.openNow, this))

        // Both listeners get this activity, so they can navigate from it or finish it.
        binding.ivSkip.setOnClickListener(SkipClickListener(binding.ivSkip, this))
        try {
            val bundle = Bundle().apply {
                putString(
                    "device",
                    ConfigManager.getDeviceId(AppState.application)
                )
            }
            FirebaseAnalytics.getInstance(AppState.application).logEvent("guide2_IM", bundle)
            // With no Adjust token for guide2_IM, an adjust_null event naming it is sent to
            // Firebase instead.
            val eventName = EventCodes.eventCodes.get("guide2_IM")
            if (eventName != null) {
                val event = AdjustEvent(eventName)
                bundle.keySet().forEach { key ->
                    event.addCallbackParameter(key, "${bundle.get(key)}")
                }
                Adjust.trackEvent(event)
            } else {
                // 添加到Firebase
                FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                        putString("name", "guide2_IM")
                    })
            }
            Log.i(
                "logEvent",
                "guide2_IM   ${bundle.toString().replace("Bundle", "")}"
            )

        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

    }

    companion object {
        const val FLAG_NONE = 0
    }

}
