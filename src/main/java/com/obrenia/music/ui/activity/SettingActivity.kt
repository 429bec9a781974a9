/*
 * Settings screen that binds each row to a click handler, shows a live sleep-timer countdown and
 * reports the combined size of the player's media cache and the image loader's memory and disk
 * caches. Every handler runs its work through track, which drops repeated taps by keeping the last
 * accepted time in the row's tag. Some handlers also report an analytics event through logEvent,
 * which sends it to Firebase and, when eventCodes has a token for the name, to Adjust as well. The
 * equalizer, cache, download and playback-quality rows are hidden when isOrganicUser() is true,
 * and onResume measures the cache only when it is false. ClearCacheClickListener empties all three
 * caches and then calls updateCacheSize so the label shows the new total.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.startup.AppState.application
import app.startup.AppState
import app.startup.AppState.isOrganicUser
import app.ui.callbacks.BaseBindingActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.ActivitySettingBinding
import com.pulsemusicplayer.app.R
import app.config.ConfigManager
import app.popup.SleepTimerPop
import coil.Coil
import app.player2.PlayerState
import com.lxj.xpopup.core.PopupInfo
import app.media.ext.EventCodes.eventCodes
import app.media.ext.formatDuration
import app.media.ext.getExoPlayerCache

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    /**
     * Read lazily from the launching intent and false when the extra is absent; setupViews checks
     * it once to log an event when the screen was opened with it set.
     */
    private val notificationFlag by lazy { intent.getBooleanExtra("notification", false) }
    /**
     * Registered as a property initializer so registration happens while the activity is being
     * created, before it starts, as the result API requires. The result callback is empty, so
     * coming back from the equalizer panel changes nothing here.
     */
    private val equalizerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun setupViews() {
        binding.tvVersion.text = getString(R.string.version, "1.1.6")
        binding.ivBack.setOnClickListener(BackClickListener(binding.ivBack, this@SettingActivity))
        binding.sleep.setOnClickListener(SleepTimerClickListener(binding.sleep, this@SettingActivity))
        // The observer is tied to this activity's lifecycle. A value of 0 hides the countdown
        // label, and any other value shows it through formatDuration.
        PlayerState.timer.observe(this@SettingActivity) {
            binding.sleepTime.text = formatDuration(it)
            binding.sleepTime.visibility = if (it == 0L) View.GONE else View.VISIBLE
        }
        binding.feedback.setOnClickListener(FeedbackClickListener(binding.feedback, this@SettingActivity))
        binding.share.setOnClickListener(ShareClickListener(binding.share, this@SettingActivity))
        binding.privacy.setOnClickListener(PrivacyClickListener(binding.privacy, this@SettingActivity))
        binding.term.setOnClickListener(TermsClickListener(binding.term, this@SettingActivity))
        binding.version.setOnClickListener(RateAppClickListener(binding.version, this@SettingActivity))
        binding.download.setOnClickListener(DownloadClickListener(binding.download, this@SettingActivity))
        binding.play.setOnClickListener(PlayQualityClickListener(binding.play, this@SettingActivity))
        binding.equalizer.setOnClickListener(EqualizerClickListener(binding.equalizer, this@SettingActivity))
        binding.clearCache.setOnClickListener(ClearCacheClickListener(binding.clearCache, this@SettingActivity))
        // These four rows share one rule: gone for organic users and visible otherwise, so their
        // handlers can only fire for non-organic users.
        binding.equalizer.visibility = if (isOrganicUser()) View.GONE else View.VISIBLE
        binding.clearCache.visibility = if (isOrganicUser()) View.GONE else View.VISIBLE
        binding.download.visibility = if (isOrganicUser()) View.GONE else View.VISIBLE
        binding.play.visibility = if (isOrganicUser()) View.GONE else View.VISIBLE
        if (notificationFlag) {
            logEvent(name = "push13_CK")
        }
    }

    /**
     * Adds three independent sizes, and each source that fails or is absent counts as zero. A
     * player cache that throws IllegalStateException gives 0, and a null Coil memory or disk cache
     * gives 0. For example, 3,000,000 + 500,000 + 2,000,000 bytes sum to 5,500,000, which is shown
     * as a localized size string.
     */
    fun updateCacheSize() {
        val cacheSize = try {
            getExoPlayerCache().getCacheSpace()
        } catch (ex: IllegalStateException) {
            0L
        }
        //memory cache size
        val memSize = Coil.imageLoader(this@SettingActivity).memoryCache?.size?.toLong() ?: 0L
        //disk cache size
        val diskSize = Coil.imageLoader(this@SettingActivity).diskCache?.size ?: 0L
        val totalSize = cacheSize + memSize + diskSize
        binding.cacheSize.text = Formatter.formatFileSize(this@SettingActivity, totalSize)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the label is current again after returning from playback or
        // other screens, but only when the cache row is visible.
        if (!isOrganicUser())
            updateCacheSize()
    }

    companion object {
        /**
         * NEW_TASK is set on the VIEW intent, and any exception, such as no app able to open the
         * URI, is swallowed, so a failed open does nothing at all.
         */
        fun openUrl(activity: SettingActivity, url: String) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            try {
                activity.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Each listener keeps the row it is registered on as target, so target and the clicked view
     * are the same. Passing target to track lets the debounce state live in that view's tag.
     */
    private class BackClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v) { activity.onBackPressed() }
        }
    }

    private class SleepTimerClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v) {
                // A fresh default PopupInfo is assigned before show, so every tap builds and shows
                // a new popup.
                val config = PopupInfo()
                val popup = SleepTimerPop(activity)
                popup.popupInfo = config
                popup.show()
            }
        }
    }

    private class FeedbackClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v) {
                activity.startActivity(Intent(activity, FeedbackActivity::class.java))
                logEvent(name = "feedback_CK")
            }
        }
    }

    private class ShareClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v) {
                // Built from this app's package name, so the shared store link always points to
                // the installed app's own listing.
                val playStoreUrl = "The popular Music Player in 2024\n https://play.google.com/store/apps/details?id=" + activity.packageName
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl)
                try {
                    // Any failure to start the chooser is ignored, and share_CK is logged either
                    // way.
                    activity.startActivity(Intent.createChooser(intent, ""))
                } catch (ignored: Exception) {
                }
                logEvent(name = "share_CK")
            }
        }
    }

    private class PrivacyClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v) { openUrl(activity, "https://musicapp.example/PrivacyPolicy") }
        }
    }

    private class TermsClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v){ openUrl(activity, "https://musicapp.example/Terms") }
        }
    }

    private class RateAppClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v){
                val packageName = activity.packageName
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                // Restricting the intent to the store package means that, without that app,
                // startActivity throws, and the catch turns the tap into a no-op.
                intent.setPackage("com.android.vending")
                try {
                    activity.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    private class DownloadClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v){ activity.startActivity(Intent(activity, DownloadQualityActivity::class.java)) }
        }
    }

    private class PlayQualityClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v){ activity.startActivity(Intent(activity, PlayQualityActivity::class.java)) }
        }
    }

    private class EqualizerClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v){
                // The current player's audio session is passed so that the system panel applies
                // its effects to that session.
                val audioSessionId = AppState.stats.player.audioSessionId
                val eqIntent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                eqIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
                eqIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, activity.packageName)
                eqIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
                try {
                    activity.equalizerLauncher.launch(eqIntent)
                } catch (e: Exception) {
                    val message = activity.getString(R.string.no_equalizer)
                    Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private class ClearCacheClickListener(private val target: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            track(System.currentTimeMillis(), target, v){
                val simpleCache = getExoPlayerCache()
                val keys = simpleCache.keys
                // Removes every cached resource key from the player cache one at a time.
                keys.forEach {
                    getExoPlayerCache().removeResource(it)
                }
                //clear mem cache
                Coil.imageLoader(activity).memoryCache?.clear()
                //clear disk cache
                Coil.imageLoader(activity).diskCache?.clear()
                val message = activity.getString(R.string.cache_cleared)
                Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                // Recomputes the label after clearing; any cache that was not emptied still counts
                // toward the total.
                activity.updateCacheSize()
            }
        }
    }
}

// Runs the action unless the target accepted a click within the last 800 ms.
private inline fun track(now: Long, target: View, view: View, action: () -> Unit) {
    // Any tag that is not a Long, including null, counts as time 0, so the first tap always
    // passes. Example: accepted at 10,000 ms; a tap at 10,500 (500 later) is dropped and leaves
    // the tag unchanged; a tap at 10,900 (900 later) runs. A gap of exactly 800 is dropped.
    val last = target.tag as? Long
    if (now - (last ?: 0L) > 800L) {
        // The timestamp is stored before action runs, so the window is set even if the action
        // throws.
        target.tag = now
        action()
    }
}

// Reports the event to Firebase and, when a token is configured, to Adjust.
private fun logEvent(name: String) {
    try {
        // This bundle, holding only the device id, goes to Firebase, and its keys are copied into
        // the Adjust callback parameters as strings.
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(application))
        FirebaseAnalytics.getInstance(application).logEvent(name, bundle)
        eventCodes[name]?.let { token ->
            val event = AdjustEvent(token)
            for (key in bundle.keySet()) {
                event.addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(event)
        } ?: run {
            val instance = FirebaseAnalytics.getInstance(application)
            val params = Bundle()
            params.putString("name", name)
            instance.logEvent("adjust_null", params)
        }
        Log.i("logEvent", "$name   " + bundle.toString().replace("Bundle", ""))
    } catch (e: Exception) {
        Log.e("AudioPlayer", "logEvent: " + e.message)
    }
}
