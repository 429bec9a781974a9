/*
 * Configures the artist song list adapter. It enables stable ids and registers the SongEntity row
 * factory using the same interface-or-class check. It then sets the bind callback and three click
 * handlers, each keyed by a view id.
 */
package app.ui.callbacks

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

class ArtistSongListSetup(val activity: ArtistDetailActivity) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: com.drake.brv.BindingAdapter, view: RecyclerView) {
        // Stable ids must be set before the adapter has observers; RecyclerView throws if this is
        // changed after the adapter is attached.
        setup.setHasStableIds(true)
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<SongEntity>(), SongItemFactory())
        } else {
            setup.typePool.put(typeOf<SongEntity>(), SongRowFactory())
        }
        setup.onBind(ItemBindHandler2)
        setup.onClick(R.id.item_song_layout, ArtistPlayClickLambda(activity, setup))
        setup.onClick(R.id.downloadView, SongEntityClickLambda())
        setup.onClick(R.id.iv_more, SongClickHandler2)
    }
}
