/*
 * Lists artist search results: initView configures the RecyclerView once, and lazyLoad subscribes
 * to the hosting SearchActivity's search history, reloading through the state layout on each new
 * query.
 */
package app.ui.discover

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.FragmentSearchArtistBinding
import com.obrenia.music.ui.activity.SearchActivity
import com.pulsemusicplayer.app.R

class ArtistSearchFragment : BaseBindingFragment<FragmentSearchArtistBinding>() {

    var query = ""

    override fun initView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.linear()
            .setup {
                addType<SongEntity>(R.layout.item_chart_artist)
                onBind(ChartArtistBinder())

                onClick(R.id.item_artist_layout, block = ArtistClickHandler(this@ArtistSearchFragment))
            }
    }

    override fun lazyLoad() {
        val activity = requireActivity() as SearchActivity
        activity.searchHistory.observe(this) {
            query = it
            // The handler is set before showLoading, which in StateLayout runs it, so each new
            // query starts a load.
            binding.state.onRefresh(RefreshHandler(this))
            binding.state.showLoading()
        }
    }
}
