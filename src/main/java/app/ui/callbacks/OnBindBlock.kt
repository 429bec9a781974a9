package app.ui.callbacks

import app.media.ext.bindAlbum

/**
 * Bind callback; every holder is filled through bindAlbum.
 */
object OnBindBlock : Function1<u7.c_2.a_2, Unit> {
    override fun invoke(holder: u7.c_2.a_2) {
        holder.bindAlbum()
    }
}
