/*
 * Supplies the album item layout id, ignoring the receiver and position.
 */
package app.ui.discover

internal val AlbumItemLayout: Any.(Int) -> Int = { com.pulsemusicplayer.app.R.layout.item_album }
