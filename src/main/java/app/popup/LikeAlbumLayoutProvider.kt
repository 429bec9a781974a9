/*
 * Supplies the item_like_album layout id for every row, whatever the adapter or position.
 */
package app.popup

import com.drake.brv.BindingAdapter
import com.pulsemusicplayer.app.R

class LikeAlbumLayoutProvider : Function2<BindingAdapter, Int, Int> {
    override fun invoke(p1: BindingAdapter, p2: Int): Int {
        return R.layout.item_like_album
    }
}
