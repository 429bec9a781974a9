/*
 * Configures the discover page's BindingAdapter so every home model type resolves to a layout,
 * then attaches item creation and binding callbacks and per-view click handlers, most of which
 * hold the DiscoverFragment. Each type is registered in one pool chosen by whether it is declared
 * as an interface. Click handlers are keyed by child view id, so a row reacts only where its
 * layout contains that id.
 */
package app.ui.discover

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.ChartsHomeHeader
import com.obrenia.music.data.bean.HomeRecentModel
import com.obrenia.music.data.bean.SongModel
import com.pulsemusicplayer.app.R


class HomeRecyclerSetup(private val fragment: DiscoverFragment) :
  Function2<BindingAdapter, RecyclerView, Unit> {

  override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
    // Register the item layout for each model type shown on the discover page
    if (ChartsHomeHeader::class.java.isInterface) {
      adapter.interfacePool[typeOf<ChartsHomeHeader>()] = ChartsHeaderItem()
    } else {
      adapter.typePool[typeOf<ChartsHomeHeader>()] = ChartsHeaderItemDefault()
    }
    if (HomeRecentModel::class.java.isInterface) {
      adapter.interfacePool[typeOf<HomeRecentModel>()] = RecentHomeLayout2()
    } else {
      adapter.typePool[typeOf<HomeRecentModel>()] = HomeRecentLayout()
    }
    if (SongModel::class.java.isInterface) {
      adapter.interfacePool[typeOf<SongModel>()] = HomeSongLayoutResolver()
    } else {
      adapter.typePool[typeOf<SongModel>()] = RecyHomeLayoutLambda()
    }
    if (AlbumModel::class.java.isInterface) {
      adapter.interfacePool[typeOf<AlbumModel>()] = AlbumRecyLayoutLambda()
    } else {
      adapter.typePool[typeOf<AlbumModel>()] = AlbumRecyLayout
    }
    if (BigAlbumModel::class.java.isInterface) {
      adapter.interfacePool[typeOf<BigAlbumModel>()] = AlbumBigItemBinder()
    } else {
      adapter.typePool[typeOf<BigAlbumModel>()] = AlbumBigLayoutBinder()
    }
    adapter.onCreate(HomeBinder(fragment))
    adapter.onBind(HomeItemBinder(fragment))
    adapter.onClick(R.id.iv_arrow, AlbumClickHandler3(fragment))
    adapter.onClick(
      R.id.item_album_recy_big_layout,
      BigAlbumBinder(
        fragment
      )
    )
    adapter.onClick(R.id.iv_add_all, BigAlbumClickHandler(fragment))
    // AlbumPlayClick is passed without being constructed, so unlike the other handlers it receives
    // no fragment.
    adapter.onClick(R.id.iv_play_all, AlbumPlayClick)
    adapter.onClick(R.id.iv_download_all, AlbumClickHandler4(fragment))
    adapter.onClick(R.id.downloadView, SongListClickHandler(fragment))
  }


}
