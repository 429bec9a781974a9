package app.ui.callbacks

import app.media.ext.FunctionKt

/**
 * Delegates entirely to bindAlbum and keeps no state of its own.
 */
object AlbumBindSetup : Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
   override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
      FunctionKt.bindAlbum(holder)
   }
}
