/*
 * Collects the mediaIds of songs flagged newAdded in a custom album and stores them as the
 * activity's tags. The list is stored only while tags is empty, so a non-empty list, once stored,
 * is never replaced here. A null album or null song list does nothing.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.ui.activity.LikedListActivity

class NewSongsMediaIdsUpdater(private val activity: LikedListActivity) : Function1<CustomAlbum?, Unit> {
   override fun invoke(album: CustomAlbum?) {
      if (album != null) {
         val songs = album.songs
         if (songs != null) {
            val mediaIds = songs
               .filter { it.newAdded }
               .map { it.mediaId }
               .toMutableList()
            if (activity.tags.isEmpty()) {
               activity.tags = mediaIds
            }
         }
      }
   }
}
