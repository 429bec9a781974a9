/*
 * Refreshes the player screen when a new current song arrives, and acts only when its media ID
 * differs from the one in PlayerView.currentSong. For a non-null song it enables sheet dragging
 * and queues three cover-image loads. It also sets download and quality visibility, syncs the
 * previous and next buttons with the player, fills in the texts, checks the like state in the
 * background and scrolls the title list to the song. It stores the song as currentSong last. A
 * null song only disables dragging.
 */
package app.player

import coil.Coil
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import kotlin.jvm.internal.Lambda
import app.media.ext.isLike
import app.startup.AppState
import unnamed.BlurTransformation
import com.drake.brv.utils.models

class CurrentSongObserver(val playerView: PlayerView) : Lambda<Unit>(1),
    Function1<SongEntity?, Unit> {
    override fun invoke(list: SongEntity?) {
        // A song with the same media ID as currentSong does nothing, so repeated emissions of one
        // song do not reload images or rescroll. A null song has a null ID, so it reaches the else
        // branch whenever currentSong's ID is non-null.
        if (list?.mediaId != playerView.currentSong.mediaId) {
            if (list != null) {
                val behavior = playerView.playerBottomSheetBehavior
                behavior.isDraggable = true
                val imageLoader = Coil.imageLoader(playerView.binding.ivCoverBg.context)
                val imageRequestBuilder = coil.request.ImageRequest.Builder(playerView.binding.ivCoverBg.context)
                imageRequestBuilder.data(list.thumbnail)
                imageRequestBuilder.target(playerView.binding.ivCoverBg)
                // The blurred background's BlurTransformation gets 29 dp converted to pixels with
                // the system display metrics as its first argument (TypedValue unit 1 is dip),
                // e.g. 87 at a density of 3.0.
                imageRequestBuilder.transformations(
                    arrayOf<coil.transform.Transformation>(BlurTransformation(android.util.TypedValue.applyDimension(1, 29f, android.content.res.Resources.getSystem().displayMetrics).toInt(), 2)).toList())
                imageRequestBuilder.crossfade(true)
                imageLoader.enqueue(imageRequestBuilder.build())
                val imageLoader2 = Coil.imageLoader(playerView.binding.ivCoverBig.context)
                val imageRequestBuilder2 = coil.request.ImageRequest.Builder(playerView.binding.ivCoverBig.context)
                imageRequestBuilder2.data(list.thumbnail)
                imageRequestBuilder2.target(playerView.binding.ivCoverBig)
                imageRequestBuilder2.crossfade(true)
                imageRequestBuilder2.placeholder(R.drawable.placeholder_song)
                imageLoader2.enqueue(imageRequestBuilder2.build())
                val imageLoader3 = Coil.imageLoader(playerView.binding.ivCover.context)
                val imageRequestBuilder3 = coil.request.ImageRequest.Builder(playerView.binding.ivCover.context)
                imageRequestBuilder3.data(list.thumbnail)
                imageRequestBuilder3.target(playerView.binding.ivCover)
                imageRequestBuilder3.crossfade(true)
                imageRequestBuilder3.placeholder(R.drawable.placeholder_song)
                imageLoader3.enqueue(imageRequestBuilder3.build())
                // Download buttons and the quality label are VISIBLE (0) only for offline songs
                // and GONE (8) otherwise.
                playerView.binding.bottomDownload.setVisibility(if (list.offline) 0 else 8)
                playerView.binding.fullDownload.setVisibility(if (list.offline) 0 else 8)
                playerView.binding.download.setVisibility(if (list.offline) 0 else 8)
                playerView.binding.tvQuality.setVisibility(if (list.offline) 0 else 8)
                // PreviousClickListener and NextClickListener check these selected flags before
                // skipping, so they must be refreshed for every new song.
                playerView.binding.ivPrev.setSelected(AppState.stats.player.hasPreviousMediaItem())
                playerView.binding.ivNext.setSelected(AppState.stats.player.hasNextMediaItem())
                playerView.binding.bottomDownload.setAlpha(1.0f)
                val view = playerView.binding.ivStatusBottom
                view.setAlpha(1.0f)
                playerView.binding.tvTitleFull.setText(list.title)
                playerView.binding.tvArtist.setText(list.artistName)
                playerView.binding.tvTotalTime.setText("")
                val ivLike = playerView.binding.ivLike
                // The like check runs on Dispatchers.IO with the song and like view captured, so
                // invoke returns before it completes.
                CoroutineLauncher.launch(kotlinx.coroutines.Dispatchers.IO) { isLike(list, ivLike) }
                val fullDownload = playerView.binding.fullDownload
                fullDownload.updateDownloadState(list, null)
                val bottomDownload = playerView.binding.bottomDownload
                bottomDownload.updateDownloadState(list, null)
                val recySongTitle = playerView.binding.recySongTitle
                val items = recySongTitle.models
                if (items != null) {
                    val arrayList = ArrayList<SongEntity>()
                    for (next in items) {
                        if (next is SongEntity) {
                            arrayList.add(next)
                        }
                    }
                    // Position of the current song in the title list, or -1
                    var i = 0
                    val it = arrayList.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1
                            break
                        } else if (it.next().mediaId == list.mediaId) {
                            break
                        } else {
                            i++
                        }
                    }
                    // The first match wins. For songs [A, B, C] with B current, the loop stops at
                    // i = 1. An empty list or no match gives -1, and the list is not scrolled. A
                    // null model list skips the whole search.
                    if (i != -1) {
                        playerView.lastPosition = i
                        val recyclerView = playerView.binding.recySongTitle
                        recyclerView.scrollToPosition(i)
                    }
                }
                // This is assigned only after every view is updated, and only for non-null songs.
                // It is the value the next call compares against and the one LikeStateObserver
                // reads.
                playerView.currentSong = list
            } else {
                val behavior2 = playerView.playerBottomSheetBehavior
                behavior2.isDraggable = false
            }
        }
    }
}
