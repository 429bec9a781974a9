package app.ui.callbacks

import com.pulsemusicplayer.app.R

class DownloadItemFactory : Function2<Any, Int, Any> {

    /**
     * Passes index, tag and the item_download layout to the helper as given.
     */
    override operator fun invoke(downloadTag: Any, index: Int): Any = com.applovin.impl.mediation.h0_2.b(index, downloadTag, "\$this\$null", R.layout.item_download)
}
