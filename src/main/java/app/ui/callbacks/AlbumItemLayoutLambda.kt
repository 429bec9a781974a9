package app.ui.callbacks

import com.pulsemusicplayer.app.R

class AlbumItemLayoutLambda : Function2<Any, Int, Int> {

    /**
     * The layout id is the same for every item and view type.
     */
    override fun invoke(p1: Any, p2: Int) =
        R.layout.item_album_recy as Int
}
