/*
 * Configures the import screen's binding adapter. It registers a layout for CustomAlbum models,
 * binds rows through the activity, and toggles selection when an item layout is clicked.
 */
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
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<BindingAdapter, androidx.recyclerview.widget.RecyclerView, kotlin.Unit> {
    override fun invoke(setup: BindingAdapter, recycler: androidx.recyclerview.widget.RecyclerView) {
        // Interface types go to interfacePool and concrete classes to typePool, so CustomAlbum's
        // modifiers decide which pool is used.
        if (Modifier.isInterface(CustomAlbum::class.java.modifiers)) {
            setup.interfacePool[typeOf<CustomAlbum>()] = YoutubePlaylistItemBinder()
        } else {
            setup.typePool[typeOf<CustomAlbum>()] = YoutubePlaylistLayoutFactory()
        }
        setup.onBind(ImportPlaylistBinder(activity))
        setup.onClick(R.id.item_youtube_playlist_layout, block = AlbumSelectToggleAction(setup))
    }
}
