/*
 * Row bind callback that passes each bound view holder to bindAlbum.
 */
package app.ui.callbacks

import app.media.ext.bindAlbum
import com.drake.brv.BindingAdapter

object AlbumBindAction : (BindingAdapter.BindingViewHolder) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder) {
    holder.bindAlbum()
  }
}
