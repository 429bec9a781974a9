/*
 * Turns a settled swipe in the player's song carousel into a skip. When scrolling stops and
 * PrefsStore.switchSongGuideShowed is true, the snap helper's centered item is compared with
 * playerView.lastPosition: a higher position calls AppState.stats.next() and a lower one calls
 * stats.previous(). Either direction then asks for a count-based interstitial on the hosting
 * activity and logs a console_switch event to Firebase and Adjust. PlayerSheetCallback starts the
 * switch-song guide while that flag is false.
 */
package app.player

import ads.tryShowAdByCount
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ui.view.PlayerView
import app.session.ErrorLogger
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.discover.PrefsStore

class PlayerScrollListener(private val snapHelper: SnapHelper, private val playerView: PlayerView) :
    RecyclerView.OnScrollListener() {

    // When swiping between songs is enabled, a settled swipe switches to the next or previous song
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && PrefsStore.switchSongGuideShowed) {
            // The RecyclerView must use a LinearLayoutManager, or this cast throws.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val centerView = snapHelper.findSnapView(layoutManager)
            // findSnapView returns null when there is no view to snap to, for example with an
            // empty list; then nothing happens.
            if (centerView != null) {
                val currentPosition = layoutManager.getPosition(centerView)
                // Example: with lastPosition 3, a snapped position 4 means next and 2 means
                // previous, while landing back on 3 does nothing. lastPosition is not changed
                // here.
                if (currentPosition > playerView.lastPosition) {
                    AppState.stats.next()
                    (playerView.context as FragmentActivity).tryShowAdByCount(AdPlace.switchint, scene = AdScene.skipcp)
                    try {
                        val bundle = Bundle()
                        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                        // The event carries only the device ID, so next and previous swipes log
                        // identical console_switch events.
                        FirebaseAnalytics.getInstance(AppState.application).logEvent(
                            "console_switch",
                            bundle
                        )
                        // With no Adjust token, Firebase receives adjust_null naming
                        // console_switch.
                        EventCodes.eventCodes["console_switch"]?.let {
                            val event = AdjustEvent(it)
                            bundle.keySet().forEach { key ->
                                event.addCallbackParameter(key, "${bundle.get(key)}")
                            }
                            Adjust.trackEvent(event)
                        } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",
                            Bundle().apply {
                                putString("name", "console_switch")
                            })
                        Log.i("logEvent", "console_switch   ${bundle.toString().replace("Bundle", "")}")
                    } catch (e: Exception) {
                        ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                    }
                } else if (currentPosition < playerView.lastPosition) {
                    // Mirrors the forward branch step for step apart from this call.
                    AppState.stats.previous()
                    (playerView.context as FragmentActivity).tryShowAdByCount(AdPlace.switchint, scene = AdScene.skipcp)
                    try {
                        val bundle = Bundle()
                        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                        FirebaseAnalytics.getInstance(AppState.application).logEvent(
                            "console_switch",
                            bundle
                        )
                        EventCodes.eventCodes["console_switch"]?.let {
                            val event = AdjustEvent(it)
                            bundle.keySet().forEach { key ->
                                event.addCallbackParameter(key, "${bundle.get(key)}")
                            }
                            Adjust.trackEvent(event)
                        } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",
                            Bundle().apply {
                                putString("name", "console_switch")
                            })
                        Log.i("logEvent", "console_switch   ${bundle.toString().replace("Bundle", "")}")
                    } catch (e: Exception) {
                        ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                    }
                }
            }
        }
    }


}
