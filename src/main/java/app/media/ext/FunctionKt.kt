/*
 * Binds album and song rows in BindingAdapter lists, connects song-row taps to playback,
 * downloading and a more-options popup, and starts bulk downloads. Each song row starts two
 * coroutines from its view. One recolors the row when AppState's current song changes, and the
 * other passes DownloadManager state to the row's download view. A row tap gives
 * AppState.stats.play the adapter's SongEntity models and the tapped song's index among them.
 * downloadAll checks the list and the network, runs or defers DownloadDialogProvider, then logs
 * All_download_CK.
 */
package app.media.ext

import com.lxj.xpopup.core.PopupInfo
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import app.startup.AppState
import coil.load
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.BindingAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemAlbumBinding
import com.obrenia.music.databinding.ItemSongBinding
import com.pulsemusicplayer.app.R
import app.config.ConfigManager
import tasks.CoroutineLauncher
import download.DownloadManager
import com.obrenia.music.ad.AdHostContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.session.ErrorLogger
import app.network.NetworkUtil
import app.popup.DownloadQualityPop
import app.popup.MorePopup
import app.discover.PrefsStore
import app.session.ToastUtils
import app.coroutine.launchOn

/**
 * Returns without binding when the holder's binding is not ItemAlbumBinding.
 */
fun BindingAdapter.BindingViewHolder.bindAlbum() {
    val binding = getBindingOrNull<ItemAlbumBinding>() ?: return
    val item = getModel<SongEntity>()
    binding.apply {

        ivImage.load(item.thumbnail) {
            placeholder(R.drawable.placeholder_album)
            error(R.drawable.placeholder_album)
        }

        tvAlbum.text = item.albumName
        // The artist line falls back to release when artistName is empty, e.g. artistName "" shows
        // the release value.
        tvArtist.text = item.artistName.ifEmpty { item.release }
    }
}

fun BindingAdapter.BindingViewHolder.bindSong() {
    val binding = getBindingOrNull<ItemSongBinding>() ?: return
    val item = getModel<SongEntity>()
    binding.apply {


        ivImage.load(item.thumbnail) {
            placeholder(R.drawable.placeholder_song)
            error(R.drawable.placeholder_song)
        }

        tvTitle.text = item.title
        // A zero duration shows only the artist. Otherwise the line is the album name and
        // formatted duration joined by a middle dot.
        if (item.duration == 0L) {
            tvArtist.text = item.artistName

        } else {

            tvArtist.text = item.albumName + "·" + item.duration.formatDuration()
        }

        this.downloadView.isVisible = item.offline
        item.apply {
            // Two child coroutines run side by side in the scope that launchOn gives for itemView.
            itemView.launchOn {
                launch {
                    // collectLatest drops unfinished handling when a newer current song arrives.
                    // When no song is current, the row matches only if its own mediaId is null.
                    AppState.stats.currentSong.asFlow().collectLatest {
                        val isSameAlbum = mediaId == it?.mediaId
                        if (isSameAlbum) {
                            tvTitle.setTextColor(Color.parseColor("#E928BE"))
                            tvArtist.setTextColor(Color.parseColor("#E928BE"))
                            tvTitle.isSelected = true
                        } else {
                            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                            tvArtist.setTextColor(Color.parseColor("#666666"))
                            tvTitle.isSelected = false
                        }
                    }
                }

                launch {
                    DownloadManager.downloadStates.collectLatest {
                        // Each emitted state map is applied to this row's captured item.
                        downloadView.updateDownloadState(item, it)
                    }
                }
            }
        }
    }
}

@SuppressLint("SuspiciousIndentation")
fun BindingAdapter.setSongClickListeners() {
    onClick(R.id.item_song_layout) {

        // Only SongEntity models enter the play queue; the songs before the tapped row give its index there.
        this@setSongClickListeners.models?.apply {
            // Example: models [header, songA, songB] with a tap at position 2. take(2) holds one
            // SongEntity, so play starts at index 1 of [songA, songB].
            val listData = filterIsInstanceTo(ArrayList<SongEntity>())
            AppState.stats.play(
                take(modelPosition).count { it is SongEntity },
                listData,
                true
            )
        }
    }

    onClick(R.id.downloadView) {
        // Downloads only the tapped row's model, without the network or quality checks that
        // downloadAll makes.
        val item = getModel<SongEntity>()
        DownloadManager.startDownload(item)
    }
    onClick(R.id.iv_more) {
        val item = getModel<SongEntity>()
        val rq = PopupInfo()
        val popup = MorePopup(context, item, false)
        popup.popupInfo = rq
        popup.show()
    }
}

fun downloadAll(
    pActivity: AdHostContext,
    source: String,
    downloadList: List<SongEntity>
) {
    // An empty list returns before any toast, popup or analytics.
    if (downloadList.isEmpty()) return

    // When offline, a toast is shown and the method returns, so no event is logged.
    if (!NetworkUtil.isConnected(pActivity)){
        val string = pActivity.getString(R.string.net_error)
        ToastUtils.show(string, "getString(R.string.net_error)", string, 0)
        return
    }

    // The same provider runs directly when the stored quality for the network type is not 0.
    // Otherwise it is wrapped by the forwarder for that network and given to the popup.
    val function0 = DownloadDialogProvider(pActivity, source, downloadList)
    // Metered and unmetered networks use separate download settings
    if (AppState.connectivity.isActiveNetworkMetered){
        if (PrefsStore.cellularDownloadQuality == 0){
            val rq = PopupInfo()
            // Outside taps cannot dismiss the popup, so it closes only through its own controls.
            rq.isDismissOnTouchOutside = false
            val popup = DownloadQualityPop(pActivity, FirstActionForwarder(function0))
            popup.popupInfo = rq
            popup.show()
        }else function0.invoke()
    }else {
        if (PrefsStore.wifiDownloadQuality == 0){
            val rq = PopupInfo()
            rq.isDismissOnTouchOutside = false
            val popup = DownloadQualityPop(pActivity, SecondActionForwarder(function0))
            popup.popupInfo = rq
            popup.show()
        }else function0.invoke()
    }
    // Logging runs after the download or popup has already started. Its exceptions go to
    // ErrorLogger instead of the caller.
    try {
        val activity = AppState.application
        //firebase
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(activity))
        bundle.putString("source", source)
        FirebaseAnalytics.getInstance(AppState.application).logEvent("All_download_CK", bundle)
        //adjust
        val token = AdjustEvents.eventTokens["All_download_CK"]
        // tracked is null only when no Adjust token exists for the event. In that case an
        // adjust_null event names the missing one.
        val tracked = token?.let {
            val event = AdjustEvent(it)
            for (key in bundle.keySet()) {
                // The Firebase bundle keys, device and source, are copied as Adjust callback
                // parameters.
                event.addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(event)
        }
        if (tracked == null) {
            val instance = FirebaseAnalytics.getInstance(AppState.application)
            val nullBundle = Bundle()
            nullBundle.putString("name", "All_download_CK")
            instance.logEvent("adjust_null", nullBundle)
        }
        Log.i("logEvent", "All_download_CK   ${ bundle.toString().replace("Bundle", "")}")
    }catch (e: Exception){
        ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
    }
}
