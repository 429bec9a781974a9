package app.ui.callbacks

import app.media.ext.FunctionKt

/**
 * Delegates entirely to bindAlbum and keeps no state of its own.
 */
object AlbumBindSetup : Function1<u7.c_2.a_2, Unit> {
   override fun invoke(holder: u7.c_2.a_2) {
      FunctionKt.bindAlbum(holder)
   }
}
