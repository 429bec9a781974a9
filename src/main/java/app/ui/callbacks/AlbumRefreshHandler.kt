/*
 * Reloads an album detail screen when its state layout asks for a refresh. The work runs on the IO
 * dispatcher: it reads the album detail from the activity, fetches a playlist or an album
 * depending on its type, turns the items into SongEntity rows and stores them on the activity as a
 * CustomAlbum. It then switches to the main thread to fill the header and list and show content. A
 * fetch failure shows the error state, and an empty song list also logs an analytics event.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import coil.load
import com.drake.brv.utils.bindingAdapter
import kotlinx.coroutines.withContext
import tasks.CoroutineLauncher
import app.config.ConfigManager
import app.media.ext.EventCodes.eventCodes
import app.media.ext.remoteToSongEntity
import app.startup.AppState
import app.youtube.BrowseRepository
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumDetailActivity
import kotlinx.coroutines.Dispatchers
import com.drake.brv.utils.bindingAdapter

class AlbumRefreshHandler(
  private val activity: AlbumDetailActivity,
  private val albumId: String
) : (StateLayout, Any?) -> Unit {

  override fun invoke(layout: StateLayout, any: Any?) {
    CoroutineLauncher.launch(activity, Dispatchers.IO) {
      // Read on the IO dispatcher, before any network call, so the type decides which endpoint is
      // used.
      val albumDetail = activity.getAlbumDetail()

      // Only playlist and album types load anything; any other type leaves the layout in its
      // current state.
      when (albumDetail.type) {
        AlbumType.playlist -> {
          val result = BrowseRepository.playlist(albumDetail.id, false)
          if (result.isSuccess) {
            val response = result.getOrThrow()
            // Every song is mapped with the handler's albumId, not with albumDetail.id.
            val songs = response.items.map { it.remoteToSongEntity(albumId) }

            // The kind string "playlist" marks the stored CustomAlbum; the album branch stores
            // "album".
            activity.customAlbum = CustomAlbum(
              albumDetail.id,
              response.header.title,
              songs,
              "playlist"
            )

            // View updates happen only inside this main-thread block.
            withContext(Dispatchers.Main) {
              updateUi(response.header.thumbnail, response.header.title, songs)
              layout.showContent()
            }

            // An empty list still shows the content state; the event is logged in addition to
            // that.
            if (songs.isEmpty()) logEmptyAlbums()
          } else {
            layout.showError()
          }
        }

        AlbumType.album -> {
          // Same flow as the playlist branch, except that the second argument is true and the kind
          // is "album".
          val result = BrowseRepository.album(albumDetail.id, true)
          if (result.isSuccess) {
            val response = result.getOrThrow()
            val songs = response.items.map { it.remoteToSongEntity(albumId) }

            activity.customAlbum = CustomAlbum(
              albumDetail.id,
              response.header.title,
              songs,
              "album"
            )

            withContext(Dispatchers.Main) {
              updateUi(response.header.thumbnail, response.header.title, songs)
              layout.showContent()
            }

            if (songs.isEmpty()) logEmptyAlbums()
          } else {
            layout.showError()
          }
        }

        else -> {}
      }
    }
  }

  /**
   * Helper to update binding views
   */
  private fun updateUi(thumbnailUrl: String?, title: String?, songs: List<SongEntity>) {
    // Touches views, so callers must invoke it on the main thread, as both branches do.
    val binding = activity.binding
    val ivImage = binding.ivImage
    ivImage.load(thumbnailUrl)
    binding.collBar.title = title
    // Replaces the adapter's models with the full new list rather than appending to it.
    binding.recyclerView.bindingAdapter.models = songs
  }

  /**
   * Logging when albums are empty
   */
  private fun logEmptyAlbums() {
    // The logging is wrapped in a try block, so any analytics exception is only written to the log
    // and never ends the refresh.
    try {
      val bundle = Bundle().apply {
        putString("device", ConfigManager.getDeviceId(AppState.application))
      }
      val firebaseLogger = FirebaseAnalytics.getInstance(AppState.application)
      firebaseLogger.logEvent("zalbums_null", bundle)

      // If a token exists for the event name, an event is built, every bundle entry is copied in
      // as a string callback parameter, and the event is tracked; apply returns the event, so
      // adjustEvent is non-null.
      val adjustEvent = eventCodes["zalbums_null"]?.let { token ->
        AdjustEvent(token).apply {
          bundle.keySet().forEach { key ->
            addCallbackParameter(key, bundle.get(key).toString())
          }
          Adjust.trackEvent(this)
        }
      }

      // A null here means no token is mapped, so a fallback event records which name was missing.
      if (adjustEvent == null) {
        val adjustBundle = Bundle().apply { putString("name", "zalbums_null") }
        FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", adjustBundle)
      }

      // Strips "Bundle" from the text, so "Bundle[{device=x}]" is logged as "[{device=x}]".
      Log.i("logEvent", "zalbums_null   ${bundle.toString().replace("Bundle", "")}")
    } catch (e: Exception) {
      Log.e("AudioPlayer", "logEvent: ${e.message}")
    }
  }
}
