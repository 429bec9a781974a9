/*
 * Bind callback that fills each row through the bindSong extension on its view holder.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import app.media.ext.bindSong

internal object ViewHolderBindAction : (BindingAdapter.BindingViewHolder) -> Unit {
  override fun invoke(p1: BindingAdapter.BindingViewHolder) {
    p1.bindSong()
  }
}
