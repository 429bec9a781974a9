/*
 * Supplies the offline song item layout id, ignoring the receiver and position.
 */
package app.ui.discover

internal val OfflineSongLayout: Any.(Int) -> Int = { com.pulsemusicplayer.app.R.layout.item_song_offline }
