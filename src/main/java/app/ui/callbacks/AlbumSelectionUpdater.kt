package app.ui.callbacks

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.databinding.ActivityAlbumDetailBinding
import com.obrenia.music.ui.activity.AlbumDetailActivity

/**
 * Updates the album add button selected state based on the current album id.
 */
class AlbumSelectionUpdater(private val activity: AlbumDetailActivity) :
    (List<CustomAlbum>) -> Unit {
    /**
     * An album counts as added when any entry shares the shown album's id.
     */
    override fun invoke(albums: List<CustomAlbum>) {
        // An empty list clears the selected state on both the icon and its container.
        val isAdded = albums.find { it.id == activity.getAlbumDetail().id } != null
        (activity.binding as ActivityAlbumDetailBinding).ivAdd.isSelected = isAdded
        (activity.binding as ActivityAlbumDetailBinding).addView.isSelected = isAdded
    }
}
