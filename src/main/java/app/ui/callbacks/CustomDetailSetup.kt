/*
 * Configures the binding adapter of the custom detail list. It turns on stable ids, registers the
 * song edit item layout, installs one shared item binder and attaches three click handlers, each
 * built from the activity.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class CustomDetailSetup(val activity: CustomDetailActivity) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.apply {
            setHasStableIds(true)
            // Register the song item layout under the pool matching the model kind
            if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
                interfacePool[typeOf<SongEntity>()] = SongEditLayoutProvider()
            } else {
                typePool[typeOf<SongEntity>()] = SongEditLayoutFactory2()
            }
            onBind(SongEditItemBinder(activity))
            // Unlike the other two handlers, the song-select action is also given this adapter.
            onClick(R.id.item_song_edit_layout, CustomSongSelectAction(activity, this))
            onClick(R.id.downloadView, CustomDetailClickAction(activity))
            onClick(R.id.iv_more, CustomDetailDownloadClick(activity))
        }
    }
}
