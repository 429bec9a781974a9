package app.ui.callbacks

import a0.RecyclerSetupHelper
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
        // Only SongModel uses RecyclerSetupHelper.check to pick between q and p; the three models
        // below use the interface test instead.
        if (RecyclerSetupHelper.check(setup, "\$this\$setup", view, "it", SongModel::class.java)) {
            setup.q.put(fj.a0_2.d(SongModel::class.java), SongModelFactory())
        } else {
            setup.p.put(fj.a0_2.d(SongModel::class.java), SongModelRowFactory())
        }
        // Each model type is put into exactly one of the two maps, q for interfaces and p for
        // classes, with its own factory.
        if (Modifier.isInterface(AlbumModel::class.java.modifiers)) {
            setup.q.put(fj.a0_2.d(AlbumModel::class.java), AlbumRecyLayoutFactory())
        } else {
            setup.p.put(fj.a0_2.d(AlbumModel::class.java), AlbumItemLayoutFactory())
        }
        if (Modifier.isInterface(ArtistModel::class.java.modifiers)) {
            setup.q.put(fj.a0_2.d(ArtistModel::class.java), ArtistRecyLayoutFactory())
        } else {
            setup.p.put(fj.a0_2.d(ArtistModel::class.java), ArtistItemFactory())
        }
        if (Modifier.isInterface(AboutModel::class.java.modifiers)) {
            setup.q.put(fj.a0_2.d(AboutModel::class.java), AboutItemFactory())
        } else {
            setup.p.put(fj.a0_2.d(AboutModel::class.java), AboutRowFactory())
        }
        // ArtistDetailPageBinder is assigned to the l property before l is called with
        // DetailSectionBinder.
        setup.l = ArtistDetailPageBinder(activity)
        setup.l(DetailSectionBinder)
    }
}
