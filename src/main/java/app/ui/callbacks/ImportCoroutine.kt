/*
 * Imports the playlists ticked on the import screen into the local database and reports analytics
 * around the write. It reads the selection from the recycler's models, logs a button event, and
 * saves each album on the IO dispatcher. It then closes the screen and logs a success event with a
 * song count. Both analytics blocks catch their own exceptions and pass them to ErrorLogger, so
 * they never stop the import.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.session.ErrorLogger
import app.startup.AppState
import android.widget.Toast
import com.drake.brv.utils.models
import app.media.ext.EventCodes
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.ui.activity.ImportActivity
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImportActivity.importCoroutine(){

    // Only CustomAlbum models with selected set are counted, and a null model list is treated as
    // empty.
    val selected = binding.recyclerView.models.orEmpty().filterIsInstance<CustomAlbum>()
        .filter { it.selected }

    // With nothing selected, the function stops after the toast and does no analytics, no database
    // write and no finish.
    if (selected.isEmpty()) {
        val string = getString(R.string.please_select_the_playlist_to_import)
        Toast.makeText(AppState.application, string, Toast.LENGTH_SHORT).show()

        return
    }

    try {
        var bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        FirebaseAnalytics.getInstance(AppState.application).logEvent("playlist_button_CK", bundle)
        val eventToken = EventCodes.eventCodes.get("playlist_button_CK")
        if (eventToken != null) {
            val event = AdjustEvent(eventToken)
            for (key in bundle.keySet()) {
                event.addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(event)
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(AppState.application)
            val nullBundle = Bundle()
            nullBundle.putString("name", "playlist_button_CK")
            firebaseAnalytics.logEvent("adjust_null", nullBundle)
        }

        Log.i("logEvent", "playlist_button_CK   ${bundle.toString().replace("Bundle", "") }")
    } catch (e: Exception) {
        ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
    }

    // withContext suspends until every save has returned, so finish and the success toast only
    // follow a completed write. An exception from a save propagates and skips them.
    withContext(Dispatchers.IO) {
        selected.forEach { MusicDatabase.getSongDao().save(it) }
    }

    finish()
    val string = getString(R.string.import_success)
    // The toast uses the application context, so it is not tied to the activity that finish has
    // just closed.
    Toast.makeText(AppState.application, string, Toast.LENGTH_SHORT).show()

    try {
        var bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        // The count is the number of distinct media ids across all selected albums, so albums
        // holding [a, b] and [b, c] report 3.
        bundle.putInt("count", selected.flatMap { it.songs }.map { it.mediaId }.distinct().size)
        FirebaseAnalytics.getInstance(AppState.application).logEvent("import_success", bundle)
        val eventToken = EventCodes.eventCodes.get("import_success")
        if (eventToken != null) {
            val event = AdjustEvent(eventToken)
            for (key in bundle.keySet()) {
                event.addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(event)
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(AppState.application)
            val nullBundle = Bundle()
            nullBundle.putString("name", "import_success")
            firebaseAnalytics.logEvent("adjust_null", nullBundle)
        }
        Log.i("logEvent", "import_success   ${bundle.toString().replace("Bundle", "") }")
    } catch (e: Exception) {
        ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
    }
}
