/*
 * Configures the artist detail list adapter. For each of four model types, it registers an item
 * layout factory, then installs the create and bind callbacks. Each type goes into the adapter's
 * interfacePool when its class is a Java interface and into typePool otherwise, so which factory
 * applies depends on that check at run time. All registrations happen before onCreate and onBind
 * are set, within one setup call.
 */
package app.ui.callbacks

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.AboutModel
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.ArtistModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.ui.activity.ArtistDetailActivity
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

class ArtistDetailSetup(val activity: ArtistDetailActivity) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: com.drake.brv.BindingAdapter, view: RecyclerView) {
        // Modifier.isInterface reads the class's JVM modifier bits. For a concrete class this is
        // false, so the typePool branch with SongModelRowFactory is taken.
        if (Modifier.isInterface(SongModel::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<SongModel>(), SongModelFactory())
        } else {
            setup.typePool.put(typeOf<SongModel>(), SongModelRowFactory())
        }
        if (Modifier.isInterface(AlbumModel::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<AlbumModel>(), AlbumRecyLayoutFactory())
        } else {
            setup.typePool.put(typeOf<AlbumModel>(), AlbumRecyLayoutFactory())
        }
        if (Modifier.isInterface(ArtistModel::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<ArtistModel>(), ArtistRecyLayoutFactory())
        } else {
            setup.typePool.put(typeOf<ArtistModel>(), ArtistItemFactory())
        }
        if (Modifier.isInterface(AboutModel::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<AboutModel>(), AboutItemFactory())
        } else {
            setup.typePool.put(typeOf<AboutModel>(), AboutRowFactory())
        }
        setup.onCreate(ArtistDetailPageBinder(activity))
        setup.onBind(DetailSectionBinder)
    }
}
