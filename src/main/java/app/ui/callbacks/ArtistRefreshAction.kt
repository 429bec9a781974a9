/*
 * Refreshes the artist page from its state layout. It fetches the artist by activity.artistId,
 * sets the header image and collapsing title, and turns the recognized page sections into list
 * models before showing content, or shows the error view on failure. When a "Songs" section has a
 * more endpoint, ArtistSongsLoadJob is started for it after the list is shown.
 */
package app.ui.callbacks

import coil.load
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.AboutModel
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.ArtistModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.ArtistItem
import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.SongItem
import app.media.ext.albumToSongEntity
import app.media.ext.remoteToSongEntity
import app.media.ext.trackToSongEntity

internal class ArtistRefreshAction(private val activity: ArtistDetailActivity) : (StateLayout, Any?) -> Unit {


  override fun invoke(p1: StateLayout, p2: Any?) {
    activity.scopeNetLife {
      YouTube.artist(activity.artistId).onSuccess { page ->
        activity.binding.ivImage.load(page.artist.thumbnail) {
          crossfade(true)
        }
        activity.binding.collBar.title = page.artist.title
        var moreEndpoint: BrowseEndpoint? = null
        // Sections are matched by exact title, and any other title yields null and is dropped, so
        // the list holds only the matched sections in page order.
        val ads = page.sections.mapNotNull { item ->
          when (item.title) {
            "Fans might also like" -> {
              ArtistModel(item.items.map {
                (it as ArtistItem).trackToSongEntity()
              }, null)
            }
            "Songs" -> {
              // If several sections are titled "Songs", the last one's endpoint is kept.
              moreEndpoint = item.moreEndpoint
              SongModel(item.items.map {
                (it as SongItem).remoteToSongEntity("artists")
              }, item.moreEndpoint, item.title)
            }
            "Albums" -> {
              AlbumModel(item.items.map {
                (it as AlbumItem).albumToSongEntity()
              }, item.moreEndpoint)
            }
            else -> {
              null
            }
          }

        }.toMutableList()
        // Only the first line of the description is kept, as an About entry at the end of the
        // list.
        page.description?.let {
          ads.add(AboutModel(it.substringBefore('\n')))
        }
        activity.binding.recyclerView.bindingAdapter.models = ads
        p1.showContent()

        // 拿到 browseEndpoint后
        moreEndpoint?.let { endpoint ->
          activity.scopeNetLife {
            ArtistSongsLoadJob(endpoint, activity).invoke()
          }
        }
      }.onFailure { p1.showError() }
    }

  }
}
