package app.ui.discover

import kotlin.jvm.internal.Lambda
import com.pulsemusicplayer.app.R

/**
 * Item-type lambda tied to item_artist_local; only the layout resource differs between these
 * binders.
 */
internal class LocalArtistItemBinder : Lambda<Any?>(2), Function2<Any?, Int?, Any?> {

    // Returns the layout used for this item type
    override fun invoke(list: Any?, type: Int?): Any? {
        return R.layout.item_artist_local
    }

}
