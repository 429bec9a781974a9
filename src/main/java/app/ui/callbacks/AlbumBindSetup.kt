/*
 * Runs the bindAlbum extension on each holder it receives and adds no logic of its own.
 */
package app.ui.callbacks

import app.media.ext.bindAlbum

object AlbumBindSetup : Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
   override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
      holder.bindAlbum()
   }
}
