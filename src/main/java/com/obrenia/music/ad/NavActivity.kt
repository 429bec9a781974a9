/*
 * Shows a preloaded native ad full-screen and counts how often such ads are shown. setupViews
 * takes the model stored under "full" in AdController.loadedModels and finishes at once if it
 * holds no NativeAd. Otherwise it wires paid-event and click handlers, binds the ad's assets to
 * the layout views, and updates counters in PrefsStore. onDestroy frees the slot, logs predicted
 * eCPM with the click flag, and preloads ads for the intent's place and scene. Back presses do
 * nothing, so the close button is the only way out.
 */
package com.obrenia.music.ad

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.ActivityNavBinding
import ads.AdController
import ads.NativeAdLoadAction
import ads.NavCountdownTimer
import ads.logPredictedEcpm
import ads.onAdDismissed
import ads.parseIntMap
import ads.preloadAds
import app.config.gson
import kotlin.jvm.internal.Ref
import app.discover.PrefsStore
import app.session.ClickTracker
import app.executor.NavAdTask
import app.ui.callbacks.BaseBindingActivity

class NavActivity : BaseBindingActivity<ActivityNavBinding>() {
    /**
     * Taken from the "full" slot in setupViews; it stays null when the slot is empty, and the safe
     * call in onDestroy then skips the eCPM log.
     */
    var adModel: AdModel? = null
    /**
     * Reported to logPredictedEcpm in onDestroy; it starts as false.
     */
    var isClicked: Boolean = false

    val place: String by lazy {
        intent.getStringExtra("place") ?: ""
    }

    val scene: String by lazy {
        intent.getStringExtra("scene") ?: ""
    }

    override fun setupViews() {
        overridePendingTransition(0, 0)
        val countdownTimer = NavCountdownTimer(this)
        countdownTimer.start()

        binding.ivClose.setOnClickListener(ThrottledClickListener(binding.ivClose, this))

        adModel = AdController.loadedModels.get("full") as AdModel?
        val nativeAd = adModel?.ad as? NativeAd
        // Finishing here still leads to onDestroy, so the slot is cleared and the next ads are
        // preloaded even when nothing was shown.
        if (nativeAd == null) {
            finish() // No ad, finish activity
            overridePendingTransition(0, 0)
        } else {
            // One holder and one timestamp are shared by the paid-event and click handlers, so
            // both see the same AdValue and the same show time.
            val countHolder = Ref.ObjectRef<AdValue>()
            val nowForAd = System.currentTimeMillis()
            nativeAd.setOnPaidEventListener(
                NavAdTask(
                    this@NavActivity,
                    nativeAd,
                    nowForAd,
                    countHolder
                )
            )
            adModel!!.clickListener(
                NativeAdLoadAction(
                    this@NavActivity,
                    nativeAd,
                    countHolder,
                    nowForAd
                )
            )
            val adView: NativeAdView = binding.root
            adView.setMediaView(binding.mediaView)
            adView.iconView = binding.ivIcon
            adView.headlineView = binding.tvHeadline
            adView.bodyView = binding.tvBody
            adView.callToActionView = binding.tvAction

            nativeAd.mediaContent?.let {
                binding.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
                binding.mediaView.setMediaContent(it)
            }

            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as TextView).text = nativeAd.callToAction

            // setNativeAd comes after every asset view is registered and filled, so the SDK is
            // given the final views.
            adView.setNativeAd(nativeAd)

            // The close button stays hidden until NavCountdownTimer finishes.
            binding.ivClose.post { binding.ivClose.isInvisible = true }

            // Update ad display times
            Log.d("AdController", "showFNav --- place=$place, scene=$scene")
            val prefsStore = PrefsStore
            val adCountMap = prefsStore.fullAdShowTimes.parseIntMap()
            // Show counts are kept per ad id in a JSON map. For example, a stored map of {"x":2}
            // with this ad's id x becomes {"x":3}, and an id not yet in the map starts at 1.
            if (adCountMap.containsKey(adModel!!.adSource.adId)) {
                adCountMap[adModel!!.adSource.adId] = adCountMap[adModel!!.adSource.adId]!! + 1
            } else {
                adCountMap[adModel!!.adSource.adId] = 1
            }
            prefsStore.fullAdShowTimes = gson.toJson(adCountMap)
            prefsStore.fnavAdShowTimes = prefsStore.fnavAdShowTimes + 1
            // Zero means no show time has been recorded yet, so this code writes the first show
            // time once and never replaces it.
            if (prefsStore.adFirstShowTime == 0L) {
                val now = System.currentTimeMillis()
                prefsStore.adFirstShowTime = now
            }
        }
    }

    override fun onDestroy() {
        // Removing the entry means a later setupViews will not pick up this model again unless the
        // slot is refilled.
        AdController.loadedModels.remove("full")
        adModel?.logPredictedEcpm(isClicked)
        // valueOf throws IllegalArgumentException unless place and scene exactly match constant
        // names.
        preloadAds(AdPlace.valueOf(place), AdScene.valueOf(scene))
        onAdDismissed()
        super.onDestroy()
    }

    // Back navigation is blocked while the ad is shown
    @Suppress("EmptyMethod")
    override fun onBackPressed() {}

    /**
     * Ignores taps that come within 800 ms of the Long in the view's tag, with a missing tag read
     * as 0. For example, with a tag of 1000, a tap at 1500 does nothing, while a tap at 1900
     * records the click and closes the activity without an animation.
     */
    class ThrottledClickListener(private val view: View, private val activity: NavActivity) : View.OnClickListener {
        override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val lastClick = view.tag as? Long ?: 0L
            if (now - lastClick > 800) {
                ClickTracker.recordClick(
                    now,
                    view,
                    it,
                    "it"
                )
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
