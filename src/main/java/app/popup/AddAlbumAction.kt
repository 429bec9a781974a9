package app.popup

import com.obrenia.music.data.bean.LikeAlbum
import com.drake.brv.utils.bindingAdapter
import app.popup.SavePlaylistPopup

class AddAlbumAction(private val owner: SavePlaylistPopup) :
    (LikeAlbum) -> Unit {
    override fun invoke(album: LikeAlbum) {
        val adapter = owner.binding.recyclerView.bindingAdapter
        // When modelCount > 0, the old first item is removed so the album replaces it at position
        // 0.
        if (adapter.modelCount > 0 && adapter.modelCount >= 0) {
            (adapter.models as MutableList<Any?>).removeAt(0)
            adapter.notifyDataSetChanged()
        }

        val adapter2 = owner.binding.recyclerView.bindingAdapter
        (adapter2.models as MutableList<Any?>).add(0, album)
        adapter2.notifyDataSetChanged()
    }
}
