/*
 * Fills the player's title list from a song list and scrolls to the current song; an empty list is
 * replaced by a single placeholder entry asking the user to tap a song.
 */
package app.player

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.view.PlayerView
import app.startup.AppState
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.models

class SongListUpdater(private val playerView: PlayerView) : (List<SongEntity>) -> Unit {
    override fun invoke(songList: List<SongEntity>) {
        if (songList.isNotEmpty()) {
            playerView.binding.recySongTitle.models = songList
            // The current song is matched by mediaId; when it is not found, lastPosition and the
            // scroll stay as they were.
            var position =
                songList.indexOfFirst { it.mediaId == AppState.stats.currentSongFlow().value?.mediaId }
            if (position != -1) {
                playerView.lastPosition = position
                playerView.binding.recySongTitle.scrollToPosition(position)
            }
        } else {
            // The placeholder has only a title, so code that reads its other fields gets their
            // defaults.
            val list = listOf<SongEntity>(
                SongEntity(
                    title = playerView.context.getString(R.string.tap_a_song_to_play)
                )
            )
            playerView.binding.recySongTitle.models = list
        }

    }
}
