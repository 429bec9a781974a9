/*
 * Loads the user's remote playlists and their tracks into the import screen, then sets the state
 * layout and buttons and logs an analytics event for the outcome. Each playlist becomes a
 * CustomAlbum whose songs are marked new. A 401 failure hands off to the expired-account flow, and
 * other failures show the error state. Events go through logEvent, which catches its own
 * exceptions.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ImportActivity
import app.youtube.BrowseRepository
import app.config.ConfigManager
import com.drake.brv.utils.models
import app.media.ext.EventCodes
import app.startup.AppState.application
import app.media.ext.remoteToSongEntity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistImportLoader(
    private val ownerLayout: StateLayout,
    private val ownerActivity: ImportActivity,
) {

    /**
     * Must be called from a coroutine. The track requests run one after another inside the success
     * branch, so a load makes one list request plus one request per playlist.
     */
    suspend fun load() {
        val customAlbums = ArrayList<CustomAlbum>()
        val result = BrowseRepository.fetchPlaylists()
        result.onSuccess { playlists ->
            for (library in playlists) {
                val songEntities = ArrayList<SongEntity>()
                // A failed or null track page is skipped without notice, and the album is still
                // added with an empty song list.
                BrowseRepository.fetchPlaylistTracks(library.playlistId, true).onSuccess { page ->
                    page?.tracks?.forEach { item ->
                        songEntities.add(item.remoteToSongEntity("youtube").apply {
                            newAdded = true
                        })
                    }
                }
                val newAlbum = CustomAlbum(library.playlistId, library.title, songEntities, "playlist")
                customAlbums.add(newAlbum)
            }

            // With albums, the import button shows and back hides; with none, back shows instead.
            // Example: three playlists give three albums, tvImport visible, the content state and
            // the import_playlist event.
            ownerActivity.binding.recyclerView.models = customAlbums
            ownerActivity.binding.tvImport.isVisible = customAlbums.isNotEmpty()
            ownerActivity.binding.tvBack.isVisible = customAlbums.isEmpty()
            if (customAlbums.isNotEmpty()) {
                ownerLayout.showContent()
                logEvent("import_playlist") {
                    putString("device", ConfigManager.getDeviceId(application))
                }
            } else {
                ownerLayout.showEmpty()
                logEvent("playlist_empty") {
                    putString("device", ConfigManager.getDeviceId(application))
                }
            }
        }.onFailure { e ->
            if (e.message?.contains("401") == true) {
                // The account has expired: handle it in a coroutine bound to the screen
                ownerActivity.lifecycleScope.launch(Dispatchers.Main) {
                    AccountExpiredHandler.handle(ownerLayout, ownerActivity)
                }
            } else {
                // Every failure whose message lacks 401 lands here, including one with a null
                // message.
                ownerLayout.showError()
                ownerActivity.binding.tvBack.visibility = View.VISIBLE
            }
            // Logged for both kinds of failure, right after the 401 flow is launched rather than
            // after it finishes.
            logEvent("playlist_error") {
                putString("device", ConfigManager.getDeviceId(application))
                putString("message", e.message)
            }
        }
    }

    // Reports the event to Firebase and, when a token is configured, to Adjust
    private fun logEvent(name: String, params: Bundle.() -> Unit) {
        // Any exception from building or sending the event is caught and only logged, so analytics
        // errors do not stop the load flow.
        try {
            val bundle = Bundle()
            bundle.params()
            FirebaseAnalytics.getInstance(application).logEvent(name, bundle)
            // EventCodes maps event names to Adjust tokens. A name without a token is reported to
            // Firebase as adjust_null, carrying that name.
            val token = EventCodes.eventCodes[name]
            if (token != null) {
                val event = AdjustEvent(token)
                // Each bundle entry is copied as a string callback parameter, and a null value
                // becomes the text null.
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(application)
                val nullBundle = Bundle()
                nullBundle.putString("name", name)
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "$name   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }
    }
}
