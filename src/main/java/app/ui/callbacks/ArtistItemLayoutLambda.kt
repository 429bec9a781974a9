package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ArtistItemLayoutLambda : Function2<Any, Int, Int> {
    /**
     * The layout id is the same for every item and view type.
     */
    override fun invoke(parent: Any, viewType: Int) =
        R.layout.item_artist_recy as Int
}
