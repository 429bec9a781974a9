/*
 * Marks the view selected when the liked album holds a song with the same mediaId. The view update
 * runs on Main.
 */
package app.media.ext

import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase

suspend fun isLike(entity: SongEntity, view: ImageView) {
    val temp = MusicDatabase.getLikeDao().getLike().songs.find { it.mediaId == entity.mediaId } != null
    withContext(Dispatchers.Main) {
        view.isSelected = temp
    }
}
