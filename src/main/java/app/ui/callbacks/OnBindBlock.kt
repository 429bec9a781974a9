/*
 * Bind callback that passes each view holder to bindAlbum.
 */
package app.ui.callbacks

import app.media.ext.bindAlbum

object OnBindBlock : Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        holder.bindAlbum()
    }
}
