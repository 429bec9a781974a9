/*
 * Applies an observed custom album to the detail screen. A null or songless album shows the empty
 * state; otherwise the songs are prepared and handed to the list, title, cover and activity state.
 */
package app.ui.callbacks

import coil.load
import com.drake.brv.utils.bindingAdapter
import com.obrenia.music.databinding.ActivityCustomDetailBinding
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class CustomDetailAlbumHandler(
    @JvmField val activity: CustomDetailActivity,
) : (com.obrenia.music.data.bean.CustomAlbum?) -> Unit {
    override fun invoke(customAlbum: com.obrenia.music.data.bean.CustomAlbum?) {
        // The empty branch also clears the list and hides the default layout, so rows from an
        // earlier album do not stay visible.
        if (customAlbum == null || customAlbum.songs.isEmpty()) {
            val binding = activity.binding as ActivityCustomDetailBinding
            binding.state.showEmpty()
            binding.defaultLayout.visibility = android.view.View.GONE
            binding.recyclerView.bindingAdapter.models = emptyList()
            binding.ivImage.load(R.drawable.placeholder_offline)
            return
        }
        // Songs are deduplicated by media id and updated in place
        val updatedSongs = customAlbum.songs
            .distinctBy { it.mediaId }
            .map { song ->
                song.source = "playlist-" + song.title
                // In edit mode, selection is restored by matching each song's media id against the
                // activity's selected songs.
                if (activity.isEditMode) {
                    song.selected = activity.selectedSongs.any { selectedSong -> selectedSong.mediaId == song.mediaId }
                }
                song
            }
        val newAddedIds = updatedSongs
            .filter { it.newAdded }
            .map { it.mediaId }
            .toMutableList()
        // The new-added ids are stored only while stringList is empty, so once a non-empty set is
        // stored, later updates leave it unchanged.
        if (activity.stringList.isEmpty()) {
            activity.stringList = newAddedIds
        }
        val binding = activity.binding as ActivityCustomDetailBinding
        binding.recyclerView.bindingAdapter.models = updatedSongs
        binding.tvTitle.text = customAlbum.title
        binding.ivImage.load(customAlbum.songs.firstOrNull()?.thumbnail) {
            placeholder(R.drawable.placeholder_offline)
        }
        if (activity.isEditMode) {
            CustomDetailActivity.refreshSelectedCount(activity)
        } else {
            binding.defaultLayout.visibility = android.view.View.VISIBLE
        }
        binding.state.showContent()
        // The album's song list is replaced last, with the deduplicated songs.
        activity.album.songs = updatedSongs
    }
}
