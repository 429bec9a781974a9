/*
 * Saves the tapped big album on the IO dispatcher, off the main thread.
 */
package app.ui.discover

import app.coroutine.launch
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.obrenia.music.data.bean.BigAlbumModel
import kotlinx.coroutines.Dispatchers

class BigAlbumClickHandler(
    private val fragment: DiscoverFragment
) : Function2<BindingViewHolder, Int, Unit> {

    override fun invoke(
        holder: BindingViewHolder,
        viewType: Int,
    ) {
        // The model is read at tap time, so the tapped album is captured even if the holder is
        // rebound later.
        val model = holder.getModel<BigAlbumModel>()
        fragment.launch(Dispatchers.IO) {
            AlbumSaveCoroutine(model, fragment).save()
        }
    }
}
