package app.ui.discover

import app.startup.AppState
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.BigAlbumModel

object AlbumPlayClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val albumModel = holder.getModel<BigAlbumModel>()
        // Plays the whole album from a random index; an empty album plays nothing.
        if (albumModel.list.isEmpty()) return
        AppState.stats.play(
            albumModel.list.indices.random(),
            albumModel.list, true
        )
    }
}
