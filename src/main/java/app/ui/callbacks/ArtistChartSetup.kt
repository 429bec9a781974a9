/*
 * Configures a BRV binding adapter for the artist chart. It registers layouts for song rows and
 * the search footer, then wires the create, bind and click callbacks and appends one footer model.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.ArtistSearchFooter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistChartActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

class ArtistChartSetup(
    @JvmField val activity: ArtistChartActivity,
) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter, androidx.recyclerview.widget.RecyclerView, kotlin.Unit> {
    override fun invoke(setup: com.drake.brv.BindingAdapter, recycler: androidx.recyclerview.widget.RecyclerView) {
        // Each model type goes to interfacePool when its class is an interface and to typePool
        // otherwise, so the adapter can look up a layout for the model's type.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            setup.interfacePool[typeOf<SongEntity>()] = ChartArtistModelBinder()
        } else {
            setup.typePool[typeOf<SongEntity>()] = ChartArtistViewBinder()
        }
        if (Modifier.isInterface(ArtistSearchFooter::class.java.modifiers)) {
            setup.interfacePool[typeOf<ArtistSearchFooter>()] = ArtistSearchLayoutFactory()
        } else {
            setup.typePool[typeOf<ArtistSearchFooter>()] = ArtistSearchLayoutFactoryCopy()
        }
        setup.onCreate(ArtistChartEmptyStateBinder(activity))
        setup.onBind(ChartArtistBinder)
        setup.onClick(R.id.item_artist_layout, ArtistChartClickHandler(activity))
        // Each call of this setup appends one more footer model.
        setup.addFooter(ArtistSearchFooter())
    }
}
