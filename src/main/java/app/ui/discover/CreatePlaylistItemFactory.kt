package app.ui.discover

import com.pulsemusicplayer.app.R

// Supplies the layout used for the create playlist item.
class CreatePlaylistItemFactory : (Any, Int) -> Int {
  /**
   * Returns the same layout for every model and position.
   */
  override fun invoke(model: Any, position: Int): Int = R.layout.item_create_playlist
}
