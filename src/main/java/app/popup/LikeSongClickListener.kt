/*
 * Handles a tap on the like row of a song menu. The like is toggled in the background. A "like_CK"
 * analytics event goes to Firebase and, when a token is configured, to Adjust. The menu then
 * closes.
 */
package app.popup

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.ConfigManager
import app.startup.AppState
import app.media.ext.EventCodes
import app.media.ext.toggleLike
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LikeSongClickListener(view: LinearLayout, private val host: SongMenuHost) : View.OnClickListener {
    private val view: android.view.View
    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        val stored = view.getTag()
        val lastClick = if (stored is Long) stored as Long? else null
        val prev = if (lastClick != null) lastClick else 0L
        // Ignore clicks that come within 800 ms of the previous one
        if (currentTime - prev <= 800) return
        view.setTag(currentTime)
        // GlobalScope keeps the like write running even after the menu is dismissed, and the
        // analytics and dismiss below do not wait for it.
        GlobalScope.launch(
            Dispatchers.IO,
        ) {
            toggleLike(
                host.songEntity,
                true
            )
        }

        try {
            // The event carries the device id and the song's source.
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("source", host.songEntity.source)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("like_CK", bundle)
            // If EventCodes has a token, every bundle entry is copied into the Adjust event as a
            // string callback parameter. Otherwise Firebase gets an "adjust_null" event that names
            // the missing event.
            EventCodes.eventCodes["like_CK"]?.let { token ->
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } ?: run {
                // No Adjust token for this event
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "like_CK")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "like_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }
        host.dismiss()
    }

    init {
        this.view = view
    }
}
