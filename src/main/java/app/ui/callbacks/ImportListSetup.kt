package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.ui.activity.ImportActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

class ImportListSetup(
    @JvmField val activity: ImportActivity,
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<com.drake.brv.BindingAdapter, androidx.recyclerview.widget.RecyclerView, kotlin.Unit> {
    override fun invoke(setup: com.drake.brv.BindingAdapter, recycler: androidx.recyclerview.widget.RecyclerView) {
        // Interface types go into interfacePool and concrete classes into typePool, decided by
        // CustomAlbum's class modifiers.
        if (Modifier.isInterface(CustomAlbum::class.java.modifiers)) {
            setup.interfacePool[typeOf<CustomAlbum>()] = YoutubePlaylistItemBinder()
        } else {
            setup.typePool[typeOf<CustomAlbum>()] = YoutubePlaylistLayoutFactory()
        }
        setup.m = ImportPlaylistBinder(activity)
        setup.m(R.id.item_youtube_playlist_layout, AlbumSelectToggleAction(setup))
    }
}
