/*
 * Marks the like button selected only when the given album's song list holds the current song's
 * media ID. A null album, or an album with a null song list, clears the selection.
 */
package app.player

import com.obrenia.music.data.bean.LikeAlbum
import com.obrenia.music.ui.view.PlayerView
import kotlin.jvm.internal.Lambda

class LikeStateObserver(val playerViewCoroutine: PlayerView) : Lambda<Unit>(1),
    Function1<LikeAlbum?, Unit> {
    override fun invoke(it: LikeAlbum?) {
        if (it != null) {
            playerViewCoroutine.binding.ivLike.isSelected =
                it.songs?.any { song -> song.mediaId == playerViewCoroutine.currentSong.mediaId } == true
        } else {
            playerViewCoroutine.binding.ivLike.isSelected = false
        }
    }
}
