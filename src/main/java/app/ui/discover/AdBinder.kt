/*
 * Item binder that passes each bound view holder to the bindSong extension.
 */
package app.ui.discover

import app.media.ext.bindSong
import com.drake.brv.BindingAdapter

object AdBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.bindSong()
    }
}
