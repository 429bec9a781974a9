/*
 * Adds the activity's custom album to the saved library or removes it, treating the add view's
 * selected state as "already saved"; this function reads that state and never changes it. Removal
 * deletes the album through the song DAO. Saving flags every song as new, saves the album, and
 * reports a "save_album_CK" event to Firebase Analytics and, when a token is mapped, to Adjust.
 * Only the toasts are moved to the main thread through withMain; the database calls run in the
 * caller's coroutine context.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.pulsemusicplayer.app.R
import app.config.ConfigManager
import app.coroutine.withMain
import app.startup.AppState
import app.media.ext.EventCodes

suspend fun AlbumDetailActivity.AlbumAddPlaylistCoroutine() {
    if (binding.addView.isSelected) {
        // A null customAlbum ends the call silently, with no deletion and no toast.
        val cus = this@AlbumAddPlaylistCoroutine.customAlbum ?: return
        MusicDatabase.getSongDao().delete(cus)
        withMain {
            Toast.makeText(
                this@AlbumAddPlaylistCoroutine,
                getString(R.string.removed_from_library),
                Toast.LENGTH_SHORT
            ).show()
        }
        return
    }
    val cus = this@AlbumAddPlaylistCoroutine.customAlbum ?: return
    // Each song is flagged before saving so that the stored album carries the flag.
    for (song in cus.songs) song.newAdded = true
    MusicDatabase.getSongDao().save(cus)
    // Any exception from analytics is only logged, so the saved toast still shows.
    try {
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        FirebaseAnalytics.getInstance(AppState.application).logEvent("save_album_CK", bundle)
        val token = EventCodes.eventCodes["save_album_CK"]
        if (token != null) {
            val event = AdjustEvent(token)
            // Every bundle entry becomes an Adjust callback parameter; here that is just the
            // device id.
            for (key in bundle.keySet()) {
                event.addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(event)
        } else {
            // No Adjust token for this event: report the missing mapping
            val instance = FirebaseAnalytics.getInstance(AppState.application)
            val nullBundle = Bundle()
            nullBundle.putString("name", "save_album_CK")
            instance.logEvent("adjust_null", nullBundle)
        }
        Log.i("logEvent", "save_album_CK   " + bundle.toString().replace("Bundle", ""))
    } catch (e: Exception) {
        Log.e("AudioPlayer", "logEvent: " + e.message)
    }
    withMain {
        Toast.makeText(
            this@AlbumAddPlaylistCoroutine,
            getString(R.string.saved_to_library),
            Toast.LENGTH_SHORT
        ).show()
    }
}
