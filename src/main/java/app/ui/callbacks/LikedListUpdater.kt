/*
 * Draws the liked-tracks screen from a LikeAlbum. With songs, it fills the list, the title count
 * and the header image; with none, it shows the empty state and clears the list. Songs are
 * deduplicated by mediaId and given a source string before they go to the list adapter. In edit
 * mode, each song's selected flag is restored from the activity's selectedSongs, and the activity
 * then recollects its selection.
 */
package app.ui.callbacks

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.LikeAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivityLikedListBinding
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.bindingAdapter
import coil.imageLoader
import coil.request.ImageRequest

class LikedListUpdater(private val activity: LikedListActivity) : Function1<LikeAlbum, Unit> {
   override fun invoke(album: LikeAlbum) {
      if (!album.songs.isEmpty()) {
         // distinctBy keeps the first song for each mediaId, so entries with ids a, b, a give two
         // rows and the title shows 2. The map changes the album's own SongEntity objects in
         // place.
         val songs: List<SongEntity> = album.songs.distinctBy { it.mediaId }.map { song ->
            song.source = "mylike-" + song.title
            if (this.activity.editMode) {
               // A song is marked selected only if some entry in selectedSongs has the same
               // mediaId; outside edit mode, selected is left as it was.
               song.selected = this.activity.selectedSongs.firstOrNull { it.mediaId == song.mediaId } != null
            }
            song
         }

         val recyclerView: RecyclerView = (this.activity.binding as ActivityLikedListBinding).recyclerView
         recyclerView.bindingAdapter.models = songs
         (this.activity.binding as ActivityLikedListBinding).tvTitle.setText(
            this.activity.getString(R.string.my_liked_tracks,
            songs.size));
         val imageView: ImageView = (this.activity.binding as ActivityLikedListBinding).ivImage
         // The header image comes from the first song of the list before deduplication, and its
         // thumbnail may be null. placeholder_offline is shown while the image loads.
         val firstSong: SongEntity? = album.songs.firstOrNull()
         val thumbnail = if (firstSong != null) firstSong.thumbnail else null
         val imageLoader = imageView.getContext().imageLoader
         val request = ImageRequest.Builder(imageView.getContext())
         request.data(thumbnail)
         request.target(imageView)
         request.placeholder(R.drawable.placeholder_offline)
         imageLoader.enqueue(request.build())
         // In edit mode, defaultLayout visibility is not changed, and collectSelected runs
         // instead.
         if (this.activity.editMode) {
            this.activity.collectSelected()
         } else {
            (this.activity.binding as ActivityLikedListBinding).defaultLayout.setVisibility(0)
         }

         val state: StateLayout = (this.activity.binding as ActivityLikedListBinding).state
         state.showContent()
      } else {
         // In the empty case, the screen shows the EMPTY state and hides defaultLayout. It also
         // sets an empty model list so old rows disappear, and loads the placeholder drawable
         // directly as the image data.
         val state: StateLayout = (this.activity.binding as ActivityLikedListBinding).state
         state.show(com.drake.statelayout.Status.EMPTY, null)
         (this.activity.binding as ActivityLikedListBinding).defaultLayout.setVisibility(8)
         val recyclerView: RecyclerView = (this.activity.binding as ActivityLikedListBinding).recyclerView
         recyclerView.bindingAdapter.models = emptyList<SongEntity>()
         val imageView: ImageView = (this.activity.binding as ActivityLikedListBinding).ivImage
         val imageLoader = imageView.getContext().imageLoader
         val request = ImageRequest.Builder(imageView.getContext())
         request.data(R.drawable.placeholder_offline)
         request.target(imageView)
         imageLoader.enqueue(request.build())
      }
   }
}
