/*
 * Shows album results for the search screen in a two-column grid and reloads them each time the
 * host SearchActivity's searchHistory emits a query. Tapping an album calls event with
 * search_pic_CK and the album's query, then hands that query back to the activity as the new
 * search text. Loading goes through the StateLayout: a refresh block is registered and then
 * showLoading is called. Each failure registers a retry block in its place, so one query makes at
 * most three requests before the error state is shown.
 */
package app.ui.discover

import com.obrenia.music.databinding.FragmentSearchAlbumBinding
import com.obrenia.music.ui.activity.SearchActivity
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import android.widget.ImageView
import android.widget.TextView
import coil.load
class SearchAlbumFragment : BaseBindingFragment<FragmentSearchAlbumBinding>() {
    /**
     * Set from searchHistory before each load. getAlbums reads it when called, so a retry uses
     * whatever query is current at that moment.
     */
    var query = ""

    override fun initView() {
        binding.recyclerView.setHasFixedSize(true)
        val recyclerView = binding.recyclerView
        recyclerView.grid(2)
        recyclerView.divider {
            apply {
                setDivider(resources.getDimensionPixelSize(R.dimen.d_10))
                endVisible = true
            }
        }
        recyclerView.setup {
            addType<SearchAlbum>(R.layout.item_search_album)
            onBind {
                val album = getModel<SearchAlbum>()
                itemView.findViewById<TextView>(R.id.tv_title).text = album.query
                // An empty cover string is turned into null so Coil shows the album placeholder,
                // as it does for the default Kpop entry, whose cover is empty.
                itemView.findViewById<ImageView>(R.id.iv_image).load(album.cover.ifEmpty { null }) {
                    placeholder(R.drawable.placeholder_album)
                    error(R.drawable.placeholder_album)
                }
            }
            onClick(R.id.item) {
                val data = getModel<SearchAlbum>()
                val actions = listOf(
                    CollectAction(CollectType.SEARCH, listOf(clickedItem()) as List<Any>)
                )
                event("search_pic_CK", mutableMapOf(Pair("text", data.query)), actions)
                // The cast fails if the fragment sits in any activity other than SearchActivity.
                // That exception is caught, and the event above has already been sent.
                try {
                    val activity = requireActivity() as SearchActivity
                    activity.setSearchText(data.query)
                } catch (e: Exception) {
                    e.printStackTraceDebug()
                }
            }

        }
    }

    override fun lazyLoad() {
        (requireActivity() as SearchActivity).searchHistory.observe(this) {
            query = it
            binding.state.onRefresh {
                getAlbums("&img_size=l3")
                    .onSuccess {
                        binding.state.showContent()
                        // An empty result is replaced by a single Kpop entry with no cover, so a
                        // successful load never leaves the grid empty.
                        val list = it.ifEmpty {
                            listOf(SearchAlbum("Kpop", ""))
                        }
                        binding.recyclerView.models = list
                        // The grid scrolls to the top only when the first item's changed flag is
                        // true; otherwise the current scroll position is kept.
                        if (list.firstOrNull()?.changed == true) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                    .onFailure {
                        // On the first failure, the refresh block is swapped for a second attempt,
                        // and the showLoading call after this block starts that attempt.
                        binding.state.onRefresh {
                            getAlbums("&img_size=l3")
                                .onSuccess {
                                    binding.state.showContent()
                                    val list = it.ifEmpty {
                                        listOf(SearchAlbum("Kpop", ""))
                                    }
                                    binding.recyclerView.models = list
                                    if (list.firstOrNull()?.changed == true) {
                                        binding.recyclerView.scrollToPosition(0)
                                    }
                                }
                                .onFailure {
                                    binding.state.onRefresh {
                                        getAlbums("&img_size=l3")
                                            .onSuccess {
                                                binding.state.showContent()
                                                val list = it.ifEmpty {
                                                    listOf(SearchAlbum("Kpop", ""))
                                                }
                                                binding.recyclerView.models = list
                                                if (list.firstOrNull()?.changed == true) {
                                                    binding.recyclerView.scrollToPosition(0)
                                                }
                                            }
                                            .onFailure {
                                                // On the third failure no further retry is
                                                // registered; the error is logged and passed to
                                                // showError.
                                                it.printStackTraceDebug()
                                                binding.state.showError(it)
                                            }
                                    }
                                    binding.state.showLoading()
                                }
                        }
                        binding.state.showLoading()
                    }
            }
            // Called after onRefresh for each new query, so the loading state runs the block just
            // registered.
            binding.state.showLoading()
        }
    }

    /** Searches albums for [query]; covers are asked at [imageSize]. */
    private fun getAlbums(imageSize: String) = AlbumsRequest(this, query, imageSize)
}
