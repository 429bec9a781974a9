/*
 * Callback that takes a CustomAlbum list and replaces the SavePlaylistPopup recycler's models with
 * a filtered, mutable copy.
 */
package app.popup

import com.drake.brv.utils.models
import com.obrenia.music.data.bean.CustomAlbum
import app.popup.SavePlaylistPopup

/**
 * Shows only the custom albums, without the liked and offline ones
 */
class FilterCustomAlbumsAction(private val owner: SavePlaylistPopup) :
    (List<CustomAlbum>) -> Unit {
    override fun invoke(list: List<CustomAlbum>) {
        owner.binding.recyclerView.models = (
            list
                .filter {
                    // An item is kept only when all three checks pass, so a "custom" entry with id
                    // "my_like" is still dropped.
                    it.type == "custom"
                            && it.id != "my_like"
                            && it.id != "offline"
                }
                .toMutableList()
        )
    }
}
