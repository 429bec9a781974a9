package app.ui.discover

import kotlin.jvm.internal.Lambda
import com.pulsemusicplayer.app.R

/**
 * Registered per item class on the adapter; selects the item_album layout.
 */
internal class AlbumItemBinder : Lambda<Any?>(2), Function2<Any?, Int?, Any?> {

    // Returns the layout used for this item type
    override fun invoke(list: Any?, type: Int?): Any? {
        return R.layout.item_album
    }

}
