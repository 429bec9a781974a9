/*
 * A stateless item-bind callback that hands each holder to the shared bindSong binding.
 */
package app.ui.callbacks

import app.media.ext.bindSong

object ItemBindHandler : (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        holder.bindSong()
    }
}
