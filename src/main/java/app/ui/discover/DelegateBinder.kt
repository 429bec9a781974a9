package app.ui.discover

import kotlin.jvm.internal.Lambda
import app.media.ext.bindSongItem

/**
 * Keeps no state and passes every bind straight to bindSongItem.
 */
object DelegateBinder : Lambda<Unit>(1), (u7.c_2.a_2) -> Unit {
    override fun invoke(holder: u7.c_2.a_2) {
        bindSongItem(holder)
    }
}
