/*
 * Binds each BRV view holder for album rows by calling the bindAlbum extension.
 */
package app.ui.discover

import kotlin.jvm.internal.Lambda
import app.media.ext.bindAlbum

internal object ItemBindLambda : Lambda<Unit>(1),
    Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        holder.bindAlbum()
    }

}
