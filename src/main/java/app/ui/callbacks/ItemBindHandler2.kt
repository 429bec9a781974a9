/*
 * A single shared binder that fills each view holder through the bindSong extension.
 */
package app.ui.callbacks

import app.media.ext.bindSong
import com.drake.brv.BindingAdapter

object ItemBindHandler2 : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.bindSong()
    }
}
