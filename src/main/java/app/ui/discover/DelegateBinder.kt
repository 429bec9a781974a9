/*
 * Binds each song row by delegating to the holder's bindSong extension.
 */
package app.ui.discover

import kotlin.jvm.internal.Lambda
import app.media.ext.bindSong

object DelegateBinder : Lambda<Unit>(1), (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        holder.bindSong()
    }
}
