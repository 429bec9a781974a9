/*
 * A stateless singleton callback that binds each song row by calling bindSong on the holder it
 * receives.
 */
package app.ui.discover

import app.media.ext.bindSong
import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Lambda

/**
 * 绑定歌曲条目。
 */
object AlbumHolderBinder2 : Lambda<Unit>(1),
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.bindSong()
    }
}
