package app.media.ext

import android.widget.ImageView
import async.UiContext
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase

suspend fun isLike(entity: SongEntity, view: ImageView) {
    // The lookup runs on the caller's dispatcher. Only the view update switches to main.
    val temp = MusicDatabase.likeDao().likeAlbum().songs.find { it.mediaId == entity.mediaId } != null
    UiContext.withMain {
        view.isSelected = temp
    }
}
