package app.ui.discover

import kotlin.jvm.internal.Lambda
import com.pulsemusicplayer.app.R

/**
 * Same shape as the other item binders, but selects the larger item_album_recy_big layout.
 */
internal class AlbumBigItemBinder : Lambda<Any?>(2), Function2<Any?, Int?, Any?> {

    // Returns the layout used for this item type
    override fun invoke(list: Any?, type: Int?): Any? {
        return R.layout.item_album_recy_big
    }

}
