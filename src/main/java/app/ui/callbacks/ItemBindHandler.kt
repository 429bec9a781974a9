package app.ui.callbacks

import app.media.ext.bindSong

/**
 * Keeps no state, so one shared object serves every holder.
 */
object ItemBindHandler : (u7.c_2.a_2) -> Unit {
    override fun invoke(holder: u7.c_2.a_2) {
        holder.bindSong()
    }
}
