/*
 * Maps any receiver and position to the album item layout, ignoring both.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

val albumItemBinder: Any.(Number) -> Any? = { position ->
    R.layout.item_album
}
