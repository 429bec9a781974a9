/*
 * Runs the launch screen: it settles ad consent, starts loading the launch ad and the ad SDK,
 * shows a timed progress bar, then shows the ad and moves on to the home screen. setupViews picks
 * one of three paths. Consent is already judged, the device is offline, or a UMP consent request
 * is made. Each path ends in the run-once guards initAdSdk and startAnimator. Each animation frame
 * asks isAdConfigReady, and the first yes or 100% calls logStartAndOpen. That method stops the
 * animator, shows the ad and navigates from the ad callback. The companion set pendingTypes is
 * shared with PlaceTypeRegistry, which fills it for the two launch places.
 */
package com.obrenia.music.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.animation.DecelerateInterpolator
import app.startup.AppState
import app.discover.PrefsStore
import app.config.ConfigManager
import app.config.gson
import app.consent.ConsentErrorListener
import app.media.ext.EventCodes
import app.media.ext.ViewUtils
import app.network.NetworkUtil
import app.sdk.AdSdk
import app.session.callback.ConsentLoader
import app.ui.callbacks.AdInitTracker
import app.ui.callbacks.BaseBindingActivity
import ads.AdController
import ads.isAdValid
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.ActivitySplashBinding
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    /**
     * Held as a Lazy object, not delegated, so callers read toPrevious.value.
     */
    val toPrevious = lazy { intent.getBooleanExtra("toPrevious", false) }

    private var animator: ValueAnimator? = null
    var startTime = 0L
    private var elapsedTime = 0L
    /**
     * These flags make initAdSdk and startAnimator run their bodies at most once per activity,
     * however many times they are called.
     */
    private val adInitStarted = AtomicBoolean(false)
    private val animatorStarted = AtomicBoolean(false)
    private var retryCount = 0

    /**
     * Fixed on first access: cold start uses start, hot start uses htstart, and a later change to
     * AppState.enabled does not switch it.
     */
    private val adPlace by lazy {
        if (AppState.enabled) {
            AdPlace.start
        } else {
            AdPlace.htstart
        }
    }
    private val adScene by lazy {
        if (AppState.enabled) {
            AdScene.cdstart
        } else {
            AdScene.htstart
        }
    }

    override fun setupViews() {

        // The set lives in the companion and outlasts this activity, so types left from an earlier
        // splash would make isAdConfigReady report ready too early.
        pendingTypes.clear()
        startTime = System.currentTimeMillis()

        val categoryPref = PrefsStore
        if (categoryPref.umpJudged) {
            initAdSdk()
            startAnimator(false)
        } else if (NetworkUtil.isConnected(this)) {
            val params = ConsentRequestParameters.Builder().build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                ConsentLoader(this, consentInformation),
                ConsentErrorListener(this, 12)
            )
            // Checked right after the request is sent; if ads can be requested at this point,
            // loading starts now, otherwise initAdSdk is not called here.
            if (consentInformation.canRequestAds()) {
                categoryPref.umpJudged = true
                initAdSdk()

                logEvent("ump_consent", "time" to (System.currentTimeMillis() - startTime).toString())
            }
            // The UMP path passes true, which adds 15 seconds to the animation.
            startAnimator(true)
        } else {
            // Offline: consent is marked judged without asking, and loading starts at once.
            categoryPref.umpJudged = true
            initAdSdk()
            startAnimator(false)
        }
        binding.topView.setOnClickListener {
        }

        if (!AppState.enabled) {
            logEvent("start_times_IM", "start_type" to "hot_start")
        }

        val categoryPref1 = PrefsStore
        // Reset the daily counters once the stored date is no longer today.
        if (categoryPref1.coldStartDate.isEmpty()) {
            categoryPref1.coldStartDate = ViewUtils.currentDateString()
        } else if (!ViewUtils.isSameDay(SimpleDateFormat("d MMM yyyy", Locale.US).parse(categoryPref1.coldStartDate)!!.time)) {
            categoryPref1.coldStartDate = ViewUtils.currentDateString()
            categoryPref1.clickIntoTimes = 0
            categoryPref1.searchTimes = 0
            categoryPref1.backTimes = 0
            categoryPref1.switchSongTimes = 0
            categoryPref1.downloadTimes = 0
            categoryPref1.closePopTimes = 0
            categoryPref1.clickIntoFitTimes = 0
            categoryPref1.searchFitTimes = 0
            categoryPref1.backFitTimes = 0
            categoryPref1.switchSongFitTimes = 0
            categoryPref1.downloadFitTimes = 0
            categoryPref1.closePopFitTimes = 0
            // Per-ad show counts are reset to an empty JSON map.
            categoryPref1.fullAdShowTimes = gson.toJson(mutableMapOf<String, Int>())
        }

        // Written on every splash, cold or hot.
        categoryPref1.coldStartTime = System.currentTimeMillis()
    }

    /**
     * Ready when the place has no formats, when every format already holds a valid ad, or when
     * pendingTypes equals the format set. For example, formats {a, b} with pendingTypes {a, b} is
     * ready, but {a} alone is not unless both ads are valid. A missing config or list is never
     * ready.
     */
    fun isAdConfigReady(): Boolean {
        val adConfig = AdController.configs[adPlace] ?: return false
        val list = adConfig.inAdvArrays ?: return false
        val adTypes = list.map { it.advFormat }.toSet()
        return adTypes.isEmpty() || adTypes.all { it.isAdValid() } || adTypes == pendingTypes
    }

    fun initAdSdk() {
        if (adInitStarted.getAndSet(true)) return
        launch(Dispatchers.IO) {
            try {
                // Wait up to two seconds for the remote config before requesting the ad.
                withTimeout(2000) {
                    while (!ConfigManager.configUpdated) {
                        delay(50)
                    }
                    withContext(Dispatchers.Main) {
                        AdController.load(adPlace, adScene)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                withContext(Dispatchers.Main) {
                    AdController.load(adPlace, adScene)
                }
            }
        }
        // The SDK is initialised off the main thread and only while AppState.initialized is false;
        // the start time goes to the tracker.
        if (!AppState.initialized) {
            launch(Dispatchers.IO) {
                val initTime = System.currentTimeMillis()
                AdSdk.getInstance().initialize(this@SplashActivity, AdInitTracker(initTime))
            }
        }

    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
    }

    /**
     * Cancelling first stops frames from touching binding after destroy. Clearing AppState.enabled
     * makes the next splash a hot start.
     */
    override fun onDestroy() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        super.onDestroy()
        AppState.enabled = false
    }

    object PlaceTypeRegistry {
        /**
         * Only the two launch places record a type; all other places are ignored.
         */
        fun addStartType(place: AdPlace, type: String) {
            when (place) {
                AdPlace.start, AdPlace.htstart -> {
                    pendingTypes.add(type)
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * One set for the whole process, with no locking.
         */
        val pendingTypes = mutableSetOf<String>()
    }

    private fun startAnimator(isUmp: Boolean) {
        if (animatorStarted.getAndSet(true)) return
        // Duration in ms: with open_time 5 this gives 5000, or 20000 on the UMP path.
        val bannerBackTime = (if (isUmp) PrefsStore.config.open_time + 15 else PrefsStore.config.open_time) * 1000L
        // The range 0..1000 lets progress / 10 give a percent, so 537 shows 53%.
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = bannerBackTime
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                binding.apply {
                        val progress = anim.animatedValue as Int
                        progressBar.progress = progress
                        tvProgress.text = getString(R.string.loading) + "${progress / 10}%"
                }
                // The splash ends once the ads for the place are loaded or failed, or at 100%.
                if (anim.animatedValue as Int >= 1000 || isAdConfigReady()) logStartAndOpen()
            }
        }
        // The animation starts 100 ms after this call.
        launch {
            delay(100)
            animator?.start()
        }
    }

    /**
     * Ends the splash: logs timing events, jumps the bar to 100% and hands over to the ad.
     */
    fun logStartAndOpen() {
        logEvent("start_IM", "time" to (System.currentTimeMillis() - startTime).toString())

        val openName = if (AppState.enabled) "cold_start" else "hot_start"
        logEvent(openName, "time" to (System.currentTimeMillis() - startTime).toString())

        val categoryPref = PrefsStore

        if (!categoryPref.userFirstSplash) {
            logEvent("first_start_IM", "time" to (System.currentTimeMillis() - startTime).toString())
            categoryPref.userFirstSplash = true
        }

        // Removing the listener first stops later frames from calling this method again.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        binding.apply {
                progressBar.progress = 1000
                tvProgress.text = getString(R.string.loading) + "100%"

        }

        // Navigation to home happens only in the callback passed to showAd.
        AdController.showAd(this, adPlace, adScene) {
            launch {
                DelayedHomeNavigator(this@SplashActivity)()
            }
        }
    }

    // Sends the event to Firebase and, when a token is mapped for it, to Adjust.
    @Suppress("DEPRECATION")
    private fun logEvent(name: String, param: Pair<String, String>) {
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString(param.first, param.second)
            FirebaseAnalytics.getInstance(AppState.application).logEvent(name, bundle)
            // With no Adjust token for the name, an adjust_null event records which name was
            // missing.
            val token = EventCodes.eventCodes[name]
            if (token != null) {
                val event = AdjustEvent(token)
                // Forwards every bundle entry, the device id and the given parameter, as Adjust
                // callback parameters.
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val bundle1 = Bundle()
                bundle1.putString("name", name)
                instance.logEvent("adjust_null", bundle1)
            }
            Log.i("logEvent", "$name   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }
    }

}
