/*
 * Plays every song in the offline download list in shuffle mode when the download-all button is
 * tapped. It uses the same 800 ms tap debounce read from the view's tag, and takes the songs from
 * the models of the fragment's download RecyclerView.
 */
package app.ui.discover

import android.view.View
import app.discover.PrefsStore
import app.session.ClickTracker
import app.startup.AppState
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.FragmentDownloadListBinding
import com.drake.brv.utils.models

internal class DownloadAllClickListener(private val ivDownloadAll: ShapeTextView, private val fragment: OfflineDownloadFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val clickTime = ivDownloadAll.tag
        // 如果两次点击时间间隔较短，则忽略，防止误触
        if (currentTime - ((clickTime as? Long) ?: 0L) > 800) {
            ClickTracker.trackClick(currentTime, ivDownloadAll, view, "it")

            val recyclerView = (fragment.binding as FragmentDownloadListBinding).recyclerView
            val items = recyclerView.models
            if (items != null) {
                // 把所有 SongEntity 收集成列表
                val songs = arrayListOf<SongEntity>()
                // Models of other types are skipped; if none are SongEntity, nothing plays.
                items.forEach {
                    if (it is SongEntity) songs.add(it)
                }
                if (songs.isNotEmpty()) {
                    // 开始播放收集到的歌曲
                    PrefsStore.isShuffle.value = true
                    val player = AppState.stats
                    // Shuffle is switched on before play. The start index is random over the
                    // collected list, for example 0 to 4 for five songs, and that same list is
                    // passed as the queue.
                    player.play(songs.indices.random(), songs, true)
                }
            }
        }
    }
}
