/*
 * Supplies the local artist item layout id, ignoring the receiver and position.
 */
package app.ui.discover

internal val LocalArtistLayout: Any.(Int) -> Int = { com.pulsemusicplayer.app.R.layout.item_artist_local }
