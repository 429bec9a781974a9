/*
 * Handles a click on a big album row by passing the row's BigAlbumModel song list to downloadAll,
 * with the host activity cast to AdHostContext.
 */
package app.ui.discover

import com.obrenia.music.data.bean.BigAlbumModel
import kotlin.jvm.internal.Lambda
import app.media.ext.downloadAll

class AlbumClickHandler4(private val fragment: DiscoverFragment) : Lambda<Unit>(2), (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.model as BigAlbumModel
        val activity = fragment.requireActivity() as com.obrenia.music.ad.AdHostContext
        val list = model.list
        // The key joins the title and the song count, so an album titled Jazz with 12 songs gives
        // calbums-Jazz-12.
        downloadAll(
            activity,
            "calbums-${model.title}-${model.list.size}",
            list
        )
    }
}
