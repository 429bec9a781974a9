/*
 * Handles the shuffle button on the album detail screen: after an 800 ms debounce it collects the
 * song rows shown in the activity's list, turns shuffle on and starts playback at a random song.
 * It then reports the click to Firebase Analytics and, when a token is mapped, to Adjust, under an
 * event name chosen by the activity's screen checks. The three checks are independent, so one
 * click can log more than one event.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import com.drake.brv.utils.models
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.view.ShapeView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumDetailActivity

/**
 * view is the debounced button whose tag holds the last accepted click time; activity supplies the
 * list, the screen checks and squareLazy.
 */
class AlbumShuffleClickListener(val view: ShapeView, val activity: AlbumDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the previous one
        val tagTime = view.getTag() as? Long ?: 0L
        // Example: a click at 10000 ms stores 10000; one at 10500 (difference 500) is dropped, and
        // one at 10900 (difference 900) runs. The first click finds no Long tag, so 0 is used and
        // it passes.
        if (currentTimeMillis - tagTime > 800) {
            view.setTag(currentTimeMillis)
            val items = activity.binding.recyclerView.models
            if (items != null) {
                // Only SongEntity rows are kept, so other row types in the list never count toward
                // the chosen index.
                val songs = items.mapNotNull { it as? SongEntity }
                if (songs.isNotEmpty()) {
                    // The flag is set before playList is called, so it is already true when
                    // playback is requested.
                    PrefsStore.isShuffle.value = true
                    // The start index is uniform over the song indices; with 5 songs it is one of
                    // 0 to 4. random() throws on an empty range, which the isNotEmpty check above
                    // prevents.
                    AppState.stats.playList(songs.indices.random(), songs, true)
                }
            }
            // Reporting runs even when the list was null or held no songs; only the debounce gates
            // it.
            if (activity.isChart()) {
                try { val bundle = Bundle()

                    // Each event carries the device id and the button name "shuffle".
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("button", "shuffle")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("charts_button_CK", bundle)
                    val token =
                        EventCodes.eventCodes["charts_button_CK"]
                    // With a token, every bundle entry is copied to the Adjust event as a string
                    // callback parameter; without one, an adjust_null event naming the key goes to
                    // Firebase instead.
                    if ((token != null)) {
                        val adjustEvent = AdjustEvent(token);
                        for (key_bundle in bundle.keySet()) {
                            adjustEvent.addCallbackParameter(key_bundle, "" + bundle[key_bundle]);
                        }
                        Adjust.trackEvent(adjustEvent)
                    } else {
                        val bundle_firebase2 = Bundle()
                        bundle_firebase2.putString("name", "charts_button_CK")
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", bundle_firebase2)
                    }

                    Log.i(
                        "logEvent",
                        "charts_button_CK   " + bundle.toString().replace("Bundle", "")
                    ) } catch (e: Exception) {
                    // An exception while logging is only written to the log, so playback started
                    // above is unaffected.
                    Log.e(
                        "AudioPlayer",
                        "logEvent: " + e.message
                    )
                }
            }
            // The same report as the chart block, under zalbums_button_CK, gated by squareLazy's
            // current value.
            if (activity.squareLazy.value) {
                try {
                    val bundle = Bundle()

                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("button", "shuffle")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("zalbums_button_CK", bundle)
                    val token =
                        EventCodes.eventCodes["zalbums_button_CK"]
                    if ((token != null)) {
                        val adjustEvent = AdjustEvent(token);
                        for (key_bundle in bundle.keySet()) {
                            adjustEvent.addCallbackParameter(key_bundle, "" + bundle[key_bundle]);
                        }
                        Adjust.trackEvent(adjustEvent)
                    } else {
                        val bundle_firebase2 = Bundle()
                        bundle_firebase2.putString("name", "zalbums_button_CK")
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", bundle_firebase2)
                    }

                    Log.i(
                        "logEvent",
                        "zalbums_button_CK   " + bundle.toString().replace("Bundle", "")
                    )
                } catch (e: Exception) {
                    Log.e(
                        "AudioPlayer",
                        "logEvent: " + e.message
                    )
                }
            }
            // The same report again, under calbums_button_CK, when the activity reports a
            // rectangle screen.
            if (activity.isRectangle()) {
                try { val bundle = Bundle()

                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("button", "shuffle")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("calbums_button_CK", bundle)
                    val token =
                        EventCodes.eventCodes["calbums_button_CK"]
                    if ((token != null)) {
                        val adjustEvent = AdjustEvent(token);
                        for (key_bundle in bundle.keySet()) {
                            adjustEvent.addCallbackParameter(key_bundle, "" + bundle[key_bundle]);
                        }
                        Adjust.trackEvent(adjustEvent)
                    } else {
                        val bundle_firebase2 = Bundle()
                        bundle_firebase2.putString("name", "calbums_button_CK")
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", bundle_firebase2)
                    }

                    Log.i(
                        "logEvent",
                        "calbums_button_CK   " + bundle.toString().replace("Bundle", "")
                    ) } catch (e: Exception) {
                    Log.e(
                        "AudioPlayer",
                        "logEvent: " + e.message
                    )
                }
            }
        }
    }
}
