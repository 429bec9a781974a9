/*
 * Provides a base activity that inflates the subclass's view binding, ties it to the lifecycle,
 * sets it as content and then hands off to subclass setup before styling the status bar. Back
 * presses on most screens count toward an interstitial ad rule kept in preferences, preloading and
 * showing the ad at computed counts. A back press may also launch an import popup for non-organic
 * users who have not seen the guide, then runs normal back handling and reports a back_CK event to
 * Firebase and, when mapped, Adjust.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.ImmersionBar
import com.obrenia.music.ad.AdHostContext
import com.obrenia.music.ad.NavActivity
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.GuideNoticeActivity
import com.obrenia.music.ui.activity.HomeActivity
import com.obrenia.music.ui.activity.SplashActivity
import com.pulsemusicplayer.app.R
import ads.AdController
import ads.selectAdSource
import app.discover.PrefsStore
import app.media.ext.backHomeImportPop
import app.media.ext.EventCodes
import app.startup.AppState
import app.config.ConfigManager
import tasks.CoroutineLauncher
import com.obrenia.music.util.BindingDelegate
import com.obrenia.music.util.BindingHelper
import com.obrenia.music.util.BindingInflater

abstract class BaseBindingActivity<VB : ViewBinding> : AdHostContext() {
    /**
     * binding reads from this holder, which onCreate fills before any other view work.
     */
    val bindingHolder = BindingDelegate<VB>()
    val binding: VB get() = bindingHolder.getValue()

    /**
     * Final so every subclass gets the same order: create the binding, set content, run
     * setupViews, then apply the immersion bar and search visibility.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingHolder.setValue(
            layoutInflater.run {
                val bindingInflater = BindingInflater(this)
                BindingHelper.createBinding<VB>(this@BaseBindingActivity, bindingInflater).apply {
                    BindingHelper.bindLifecycle(this, this@BaseBindingActivity)
                }
            }
        )

        setContentView(binding.root)

        // Runs after setContentView so subclass code can reach views through binding or
        // findViewById.
        setupViews()

        val fullScreen = ImmersionBar.with(this).titleBar(findViewById<View>(R.id.toolbar))
        fullScreen.init()

        if (AppState.isOrganicUser()) {
            // Safe call because a layout may lack the search icon, in which case findViewById
            // returns null.
            findViewById<ImageView>(R.id.iv_search)?.isVisible = false
        }
    }

    abstract fun setupViews()

    override fun onBackPressed() {

            // Ad counting runs only outside these entry and navigation screens.
            if (this !is HomeActivity && this !is GuideActivity && this !is GuideNoticeActivity && this !is SplashActivity && this !is NavActivity) {
                val rule = AdPlace.backint.selectAdSource()
                if (rule != null) {
                    PrefsStore.backTimes += 1
                    val cureentntime = PrefsStore.backTimes

                    var lastShowAdTime = PrefsStore.backFitTimes

                    var mfirst = rule.first_display ?: 1
                    // A missing or zero interval falls back to 9, which also keeps the later
                    // division from dividing by zero.
                    var preloadInterval = rule.interval_number?.takeIf { it != 0 } ?: 9
                    // A missing preload count becomes -1, which turns preloading off below.
                    val preheatCount = rule.preload_number ?: -1

                    if (preheatCount > 0) {
                        // Preloads preheatCount presses before the show point; with interval 9 and
                        // preload 2, a gap of 7 presses since backFitTimes triggers the load.
                        if ((cureentntime - lastShowAdTime) == preloadInterval - preheatCount) {
                            AdController.load(
                                AdPlace.backint,
                                AdScene.backcp
                            )
                        }
                    }


                    // Shows on the first_display press, or once the gap since backFitTimes reaches
                    // the interval; with backFitTimes 3 and interval 9, press 12 gives 9 / 9 = 1
                    // and shows.
                    if (cureentntime == mfirst || (cureentntime - lastShowAdTime) / preloadInterval >= 1) {
                        AdController.showAd(this, AdPlace.backint, AdScene.backcp, cureentntime)

                    } }
            }

        if (!PrefsStore.guideShowed
            && !AppState.isOrganicUser()
        ) {
            CoroutineLauncher.launchCoroutine(this) { backHomeImportPop(this@BaseBindingActivity) }
        }
        super.onBackPressed()
        // Analytics runs after the default back handling, and any exception here is logged instead
        // of breaking the back press.
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(AppState.application))

            FirebaseAnalytics.getInstance(AppState.application).logEvent("back_CK", params)
            // Sends to Adjust only when back_CK has a mapped token, copying each bundle entry as a
            // string callback parameter; otherwise Firebase records adjust_null naming the
            // unmapped event.
            EventCodes.eventCodes.get("back_CK")?.let { idFromEvent ->
                Adjust.trackEvent(AdjustEvent(idFromEvent).apply { params.keySet().forEach {  addCallbackParameter(it, "${params.get(it)}") } })
            } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "back_CK") })

            var s = ""
            Log.i(
                "logEvent",
                "back_CK" + "   " + params.toString().replace("Bundle", s)
            )

        } catch (e: Exception) {
            val text = "logEvent: ${e.localizedMessage}"
            Log.e("AudioPlayer", text)
        }
    }
}
