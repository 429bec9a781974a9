/*
 * Three layout choosers for the artist page's lists. Each ignores its model and position and
 * returns one fixed layout, so a registered type always inflates the same row.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

/** Layout chooser of the artist page's song row (SongModel registered as an interface type). */
class SongModelFactory : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_song_recy
}

/** Layout chooser of the artist page's song row (SongModel registered as a class). */
class SongModelRowFactory : (Any, Int) -> Int {
    /**
     * Both song choosers return the same row layout, whichever way the model was registered.
     */
    override fun invoke(model: Any, position: Int): Int = R.layout.item_song_recy
}

/** Layout chooser of the artist page's related-artists row (ArtistModel registered as an interface type). */
class ArtistRecyLayoutFactory : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_artist_recy
}
