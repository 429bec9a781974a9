/*
 * Shows song search results. initView sets up the list once, and lazyLoad observes the
 * SearchActivity's searchHistory. Each new query is stored, a refresh handler is set on the state
 * view, and loading is shown.
 */
package app.ui.discover

import com.obrenia.music.databinding.FragmentSearchSongBinding
import com.obrenia.music.ui.activity.SearchActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class SearchSongFragment : BaseBindingFragment<FragmentSearchSongBinding>() {
    var query = ""

    class SearchCallbackObserver(private val callback: (String) -> Unit) {
        fun getCallback(): (String) -> Unit = callback
    }

    override fun initView() {
        binding.recyclerView.apply {
            itemAnimator = null
            setHasFixedSize(true)
            this.linear()
            this.setup(SongItemSetup)
        }
    }

    override fun lazyLoad() {
        // The unchecked cast below requires the host activity to be a SearchActivity.
        SearchCallbackObserver { newQuery ->
            query = newQuery
            binding.state.apply {
                onRefresh(SearchRefreshHandler(this@SearchSongFragment))
                showLoading()
            }
        }.also { (requireActivity() as SearchActivity).searchHistory.observe(this, it.getCallback()) }
    }
}
