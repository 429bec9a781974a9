/*
 * Fills the artist chart screen from a single browse request. Only the section titled exactly "Top
 * artists" is used. Its items must all be ArtistItem, and they are mapped to song rows.
 */
package app.ui.callbacks

import app.media.ext.trackToSongEntity
import app.youtube.BrowseRepository
import com.zionhuang.innertube.models.ArtistItem
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.obrenia.music.databinding.ActivityArtistChartBinding
import com.obrenia.music.ui.activity.ArtistChartActivity
import com.drake.brv.utils.bindingAdapter

class ArtistChartLoader(private val activity: ArtistChartActivity, private val layout: StateLayout) {

  suspend fun load() {
    val result = BrowseRepository.browse(BrowseRepository.endpoints.artistChart.browseId)

    // Map the artists of the "Top artists" section
    result.getOrNull()
      ?.find { it.title == "Top artists" }
      ?.items
      ?.map { (it as ArtistItem).trackToSongEntity() }
      ?.let { songs ->
        (activity.binding as ActivityArtistChartBinding).recyclerView.bindingAdapter.models = songs

        layout.showContent()
      } ?: run {
        // A successful result without that section shows the error state. A failed result skips
        // this branch, because getOrNull is null and isSuccess is false, and it is handled below
        // instead, so the error state is shown once.
        if (result.isSuccess) layout.showError()
      }

    // Handle errors
    result.exceptionOrNull()?.let {
      layout.showError()
    }
  }
}
