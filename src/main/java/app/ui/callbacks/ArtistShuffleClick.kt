/*
 * Handles the shuffle button on an artist detail screen. After an 800 ms debounce kept in the
 * button's tag, it turns shuffle on and starts playback at a random index, then reports the
 * artists_shuffle_CK event. Songs come from the activity's items when there are any, and otherwise
 * from the first SongModel row bound to the recycler view. Playback runs before the analytics
 * block, and analytics errors are caught and logged there.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.utils.models
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistShuffleClick(val view: ShapeTextView, val it: ArtistDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val millis = System.currentTimeMillis()
        // The tag holds the last accepted click time. A missing or non-Long tag reads as 0, so the
        // first click passes.
        val lastTime = view.tag as? Long ?: 0L
        // Ignore clicks within 800 ms of the previous one
        if (millis - lastTime > 800) {
            view.tag = millis
            if (it.items.isNotEmpty()) {
                PrefsStore.isShuffle.setValue(true)
                // The start index is drawn from it.items.indices, for example 0..9 for ten items.
                AppState.stats.play(it.items.indices.random(), it.items.filterIsInstance<SongEntity>(), true)
            } else {
                // This fallback uses the first SongModel's list only when it is non-empty. If any
                // step yields null or empty, nothing plays and shuffle is left unchanged.
                it.binding.recyclerView.models?.filterIsInstance<SongModel>()?.firstOrNull()?.list?.takeIf { l -> l.isNotEmpty() }?.let { list ->
                    PrefsStore.isShuffle.setValue(true)
                    AppState.stats.play(list.indices.random(), list, true)
                }
            }
            // Report the event to Firebase and, when a token is mapped, to Adjust
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("artists_shuffle_CK", bundle)
                // When no Adjust token is mapped for this name, an adjust_null event naming it
                // goes to Firebase instead.
                val token = EventCodes.eventCodes["artists_shuffle_CK"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        // Each Firebase bundle entry, here only the device id, is copied as an
                        // Adjust callback parameter.
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    val adjustNull = Bundle()
                    adjustNull.putString("name", "artists_shuffle_CK")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", adjustNull)
                }
                Log.i("logEvent", "artists_shuffle_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: " + e.message)
            }
        }
    }

}
