/*
 * Builds a song's action menu. On creation it logs a menu-open event to Firebase and Adjust, fills
 * in the song's title, artist and artwork, and observes the sleep timer, liked songs and
 * downloaded songs to keep each row's state current. Each action row gets a click listener holding
 * this popup, through which it reaches the song, the context and dismiss(). The like and download
 * indicators are observed only when a lifecycle owner can be found for the context.
 */
package app.popup

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import coil.load
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopMoreBinding
import com.pulsemusicplayer.app.R
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.media.ext.ViewUtils
import app.player2.PlayerState
import download.DownloadManager
import app.base.BasePopup
import app.session.ClickTracker
import android.view.View

class MorePopup(
    context: Context,
    val songEntity: SongEntity,
    val showTimer: Boolean
) :
    BasePopup(context) {
    /**
     * Bound from popupImplView in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopMoreBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_more
    }

    override fun onCreate() {
        try {
            // The device id is the only parameter; the same bundle is sent to Firebase and copied
            // into the Adjust event.
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("menu_CK", bundle)
            // Adjust needs a token per event name; when one exists, each bundle key, here only
            // device, becomes a callback parameter.
            EventCodes.eventCodes["menu_CK"]?.let { token ->
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } ?: run {
                // No Adjust token for this event: report the missing token to Firebase
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nameBundle = Bundle()
                nameBundle.putString("name", "menu_CK")
                instance.logEvent("adjust_null", nameBundle)
            }
            Log.i("logEvent", "menu_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: ${e.message}")
        }

        binding = PopMoreBinding.bind(popupImplView)

        binding.timerLayout.isVisible = showTimer
        // The timer is observed with the popup as lifecycle owner; a value of 0 hides the
        // countdown text, while the row itself follows showTimer.
        PlayerState.timer.observe(this) {
            binding.tvTimer.text = ViewUtils.millis2String(it)
            binding.tvTimer.isVisible = it != 0L
        }

        // Only offline songs load artwork and may show the download row; they show the artist row
        // only with a non-empty artistId. Other songs hide both rows.
        if (songEntity.offline) {
            binding.ivImage.load(songEntity.thumbnail) {
                placeholder(R.drawable.placeholder_song)
            }
            binding.artistLayout.isVisible = songEntity.artistId.isNotEmpty()
        } else {
            binding.downloadLayout.isVisible = false
            binding.artistLayout.isVisible = false
        }

        binding.tvTitle.text = songEntity.title
        binding.tvArtist.text = songEntity.artistName

        // When no owner is found, the like and download indicators keep their layout defaults and
        // are never updated.
        val owner = ViewUtils.findLifecycleOwner(context)
        if (owner != null) {
            // Selected when the liked collection holds a song with this mediaId; the !! throws if
            // a null value is observed.
            MusicDatabase.getLikeDao().observeAll().observe(owner) { likeAlbum ->
                binding.ivLike.isSelected =
                    likeAlbum!!.songs.find { it.mediaId == songEntity.mediaId } != null
            }

            // Matched by mediaId; the row's selection and its downloaded or download label both
            // follow the result.
            DownloadManager.downloadedSongs.observe(owner) { downloadedSongs ->
                val isDownloaded = downloadedSongs.any { it.mediaId == songEntity.mediaId }
                binding.apply {
                    ivDownload.isSelected = isDownloaded
                    tvDownload.text =
                        context.getString(if (isDownloaded) R.string.downloaded else R.string.download)
                }
            }
        }

        // Each listener is given its row view and this popup.
        binding.timerLayout.setOnClickListener(
            ThrottledClickListener(
                binding.timerLayout,
                this
            )
        )
        binding.saveLayout.setOnClickListener(
            SaveSongClickListener(
                binding.saveLayout,
                this
            )
        )
        binding.likeLayout.setOnClickListener(
            LikeSongClickListener(
                binding.likeLayout,
                this
            )
        )
        binding.downloadLayout.setOnClickListener(
            AddSongClickListener(
                binding.downloadLayout,
                this
            )
        )
        binding.artistLayout.setOnClickListener(
            ArtistClickListener(
                binding.artistLayout,
                this
            )
        )

        // Tapping the blank area outside the menu rows dismisses it.
        binding.blank.setOnClickListener(DismissClickListener(binding.blank, this))
    }
}

/** The song menu's listeners hold the menu they act for: its song, its context and dismiss(). */
typealias SongMenuHost = MorePopup

/**
 * The song menu's sleep-timer row: a click (not within 800 ms of the last one) closes the menu and
 * opens the sleep timer.
 */
class ThrottledClickListener(private val view: View, private val host: SongMenuHost) : View.OnClickListener {
    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // Passes only if more than 800 ms have passed since the Long in the view's tag; a missing
        // or non-Long tag counts as 0, so a first click passes, while one 500 ms after the stored
        // time is ignored.
        if (now - (view.tag as? Long ?: 0L) > 800) {
            ClickTracker.trackClick(now, view, it)
            host.dismiss()
            SleepTimerPop(host.context).show()
        }
    }
}
