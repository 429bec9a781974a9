package app.ui.discover

import app.media.ext.bindSong
import app.recycler.c_2

/**
 * Holds no state, so one shared instance serves every adapter.
 */
object AdBinder : (c_2.a_2) -> Unit {
    override fun invoke(holder: c_2.a_2) {
        holder.bindSong()
    }
}
