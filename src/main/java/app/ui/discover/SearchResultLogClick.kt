/*
 * Handles a tap on a search result. It starts playback of the adapter's songs from the tapped row,
 * then logs a search_result event with type=play to Firebase and, when EventCodes maps a token, to
 * Adjust. Logging errors are caught and only written to the log, after playback has already been
 * requested.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import app.startup.AppState
import app.config.ConfigManager
import com.drake.brv.BindingAdapter
import app.media.ext.EventCodes

class SearchResultLogClick( val adapter: BindingAdapter) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        // Only SongEntity models are passed to the player, together with the holder's
        // modelPosition. When the adapter has no models nothing is played, but the event is still
        // logged.
        adapter.models?.filterIsInstance<SongEntity>()?.let { items ->
            // 播放歌曲的逻辑
            AppState.stats.play(viewHolder.modelPosition, items, fromSearch = true)
        }

        try {
            val newParam = Bundle()
            ConfigManager.configUpdated
            newParam.putString("device",
                ConfigManager.getDeviceId(AppState.application))
            newParam.putString("type", "play")
            FirebaseAnalytics.getInstance(AppState.application)
                .logEvent("search_result", newParam)
            val token = EventCodes.eventCodes["search_result"]
            val tracked = token?.let {
                val event = AdjustEvent(it)
                for (key in newParam.keySet()) {
                    event.addCallbackParameter(key, newParam.get(key).toString())
                }
                Adjust.trackEvent(event)
            }
            // tracked is null only when no Adjust token exists, because let otherwise returns the
            // Unit from trackEvent.
            if (tracked == null) {
                // No Adjust token for this event: report the miss to Firebase
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val missing = Bundle()
                missing.putString("name", "search_result")
                instance.logEvent("adjust_null", missing)
            }
            Log.i("logEvent", "search_result   " + newParam.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: ${e.message}")
        }
    }
}
