/*
 * Observes the album list. It shows every album except the liked and offline ones in the recycler
 * view, and uses those two albums to drive the red new-song count badges.
 */
package app.ui.discover

import androidx.core.view.isVisible
import com.drake.brv.utils.models
import com.obrenia.music.data.bean.CustomAlbum
import kotlin.jvm.internal.Lambda

/**
 * 刷新歌单列表，并显示“我喜欢”和“离线”中新添加歌曲的数量。
 */
class LibraryAlbumsObserver(private val fragment: LibraryFragment) :
    Lambda<Unit>(1), Function1<List<CustomAlbum>, Unit> {
    override fun invoke(it: List<CustomAlbum>) {
        fragment.binding.recyclerView.models = it.filter {
            it.id != "offline" && it.id != "my_like"
        }

        // find returns the first match. If no liked album is present, the badge keeps its previous
        // state.
        it.find {
            it.id == "my_like"
        }?.let {
            val newSongCount = it.songs.count {
                it.newAdded
            }
            fragment.binding.likedRed.isVisible = newSongCount > 0
            // The text is set even when the badge is hidden: 3 new songs show "+3", while none
            // hides a "+0" badge.
            fragment.binding.likedRed.text = "+$newSongCount"
        }

        // The offline album badge follows the same rule.
        it.find {
            it.id == "offline"
        }?.let {
            val newSongCount = it.songs.count {
                it.newAdded
            }
            fragment.binding.offlineRed.isVisible = newSongCount > 0
            fragment.binding.offlineRed.text = "+$newSongCount"
        }
    }
}
