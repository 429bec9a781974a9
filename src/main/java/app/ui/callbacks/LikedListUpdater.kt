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

/**
 * Shows the liked songs when the album has any, otherwise the empty state with a placeholder
 * cover.
 */
class LikedListUpdater(private val activity: LikedListActivity) : Function1<LikeAlbum, Unit> {
   override fun invoke(album: LikeAlbum) {
      if (!album.songs.isEmpty()) {
         // Keeps the first song per mediaId and changes each song in place: source gets the title,
         // and in edit mode selection is restored from selectedSongs.
         val songs: List<SongEntity> = album.songs.distinctBy { it.mediaId }.map { song ->
            song.source = "mylike-" + song.title
            if (this.activity.editMode) {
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
         // The cover comes from the first song of the raw list, before deduplication.
         val firstSong: SongEntity? = album.songs.firstOrNull()
         val thumbnail = if (firstSong != null) firstSong.thumbnail else null
         val imageLoader = hc.v_2.p(imageView.getContext())
         val request = f6.h_2.a_2(imageView.getContext())
         request.c = thumbnail
         request.e(imageView)
         request.c(R.drawable.placeholder_offline)
         imageLoader.a(request.a())
         // In edit mode defaultLayout is not touched and the selection is collected instead.
         if (this.activity.editMode) {
            LikedListActivity.collectSelectedSongs(this.activity)
         } else {
            (this.activity.binding as ActivityLikedListBinding).defaultLayout.setVisibility(0)
         }

         val state: StateLayout = (this.activity.binding as ActivityLikedListBinding).state
         StateLayout.h(state)
      } else {
         val state: StateLayout = (this.activity.binding as ActivityLikedListBinding).state
         state.show(com.drake.statelayout.Status.EMPTY, null)
         (this.activity.binding as ActivityLikedListBinding).defaultLayout.setVisibility(8)
         val recyclerView: RecyclerView = (this.activity.binding as ActivityLikedListBinding).recyclerView
         // Rows are cleared so no songs from an earlier call remain visible.
         recyclerView.bindingAdapter.models = emptyList<SongEntity>()
         val imageView: ImageView = (this.activity.binding as ActivityLikedListBinding).ivImage
         val imageLoader = hc.v_2.p(imageView.getContext())
         val request = f6.h_2.a_2(imageView.getContext())
         request.c = R.drawable.placeholder_offline
         request.e(imageView)
         imageLoader.a(request.a())
      }
   }
}
