/*
 * Toggles an album row's selection by writing the inverse of the bound model's flag onto the
 * CustomAlbum at modelPosition among the adapter's album models, then redraws that row.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.CustomAlbum

class AlbumSelectToggleAction(private val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, index: Int) {
        val model = viewHolder.getModel<CustomAlbum>()
        adapter.models.orEmpty().filterIsInstance<CustomAlbum>()[viewHolder.modelPosition].apply {
            selected = !model.selected
        }
        adapter.notifyItemChanged(viewHolder.modelPosition)
    }
}
