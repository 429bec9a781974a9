/*
 * Sets up the local artist list. Every LocalArtistModel row uses LocalArtistLayout,
 * ArtistLocalBinder binds each row, and ArtistClickLambda handles taps on the row's
 * item_artist_local_layout view.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.LocalArtistModel
import com.pulsemusicplayer.app.R
import kotlin.reflect.typeOf

class LocalArtistRecyclerSetup(private val fragment: LocalArtistFragment):
  Function2<BindingAdapter, RecyclerView, Unit> {

  override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
    // Both branches register the same layout, so the check only decides the pool.
    if (LocalArtistModel::class.java.isInterface) {
      adapter.interfacePool[typeOf<LocalArtistModel>()] = LocalArtistLayout
    }else {
      adapter.typePool[typeOf<LocalArtistModel>()] = LocalArtistLayout
    }
    adapter.onBind(ArtistLocalBinder(fragment))
    adapter.onClick(R.id.item_artist_local_layout, ArtistClickLambda(fragment))
  }

}
