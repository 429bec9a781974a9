/*
 * Maps every download list model, at any position, to the item_download row layout.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class DownloadItemFactory : Function2<Any, Int, Int> {

    override operator fun invoke(downloadTag: Any, index: Int): Int = R.layout.item_download
}
