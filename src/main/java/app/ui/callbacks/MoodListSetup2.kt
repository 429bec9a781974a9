/*
 * Configures the mood list adapter: SongModel and AlbumModel each get a layout provider,
 * registered in interfacePool when the model class is an interface and in typePool otherwise. Item
 * creation and binding callbacks and a downloadView click handler are then attached.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.ui.activity.MoodListActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

class MoodListSetup2(private val activity: MoodListActivity) :
    Lambda<Unit>(2), Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        if (Modifier.isInterface(SongModel::class.java.modifiers)) {
            setup.interfacePool[typeOf<SongModel>()] = SongHomeItemLayoutLambda()
        } else {
            setup.typePool[typeOf<SongModel>()] = HomeSongItemFactory()
        }
        if (Modifier.isInterface(AlbumModel::class.java.modifiers)) {
            setup.interfacePool[typeOf<AlbumModel>()] = AlbumItemFactory()
        } else {
            setup.typePool[typeOf<AlbumModel>()] = AlbumItemLayoutProvider()
        }
        setup.onCreate(MoodListSetup(activity))
        setup.onBind(HomeItemBindLambda())

        // A click on the downloadView in any row is routed to MoodPlaylistClickLambda with the
        // activity.
        setup.onClick(R.id.downloadView, MoodPlaylistClickLambda(activity))
    }
}
