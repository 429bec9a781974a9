/*
 * Configures the artist list adapter: it registers how SongEntity rows are laid out, sets
 * ArtistItemBinder for binding and sends clicks on item_artist_layout to ArtistItemClickAction.
 */
package app.ui.callbacks
import java.lang.reflect.Modifier

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.pulsemusicplayer.app.R
import kotlin.reflect.typeOf

class ArtistSetupConfigurator(private val activity: ArtistDetailActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // An interface type is registered through interfacePool; a concrete SongEntity class is
        // mapped to ArtistLayoutFactory's layout through typePool.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool[typeOf<SongEntity>()] = ArtistItemBinder2()
        } else {
            adapter.typePool[typeOf<SongEntity>()] = ArtistLayoutFactory()
        }
        adapter.onBind(ArtistItemBinder)

        adapter.onClick(R.id.item_artist_layout, ArtistItemClickAction(activity))
    }
}
