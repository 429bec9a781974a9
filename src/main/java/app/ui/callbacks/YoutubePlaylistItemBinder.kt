/*
 * Layout chooser that returns item_youtube_playlist for every model and position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class YoutubePlaylistItemBinder : (Any, Int) -> Int {
  override fun invoke(p1: Any, p2: Int): Int {
    return R.layout.item_youtube_playlist
  }
}
