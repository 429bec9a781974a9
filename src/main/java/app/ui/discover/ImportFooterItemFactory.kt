package app.ui.discover

import com.pulsemusicplayer.app.R

// Supplies the layout used for the import footer item.
class ImportFooterItemFactory : (Any, Int) -> Int {
  /**
   * Returns the same layout for every model and position.
   */
  override fun invoke(model: Any, position: Int): Int = R.layout.item_footer_import
}
