package app.ui.callbacks

import com.pulsemusicplayer.app.R

class YoutubePlaylistLayoutFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        // Every row of the import list uses the same layout.
        return R.layout.item_youtube_playlist
    }
}
