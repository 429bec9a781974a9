/*
 * Shows local artists in a linear list. Once the fragment loads lazily, it observes two
 * LocalFileManager streams. The artists stream switches the state layout between content and
 * empty. The scanning stream switches it to loading.
 */
package app.ui.discover

import app.discover.LocalFileManager
import com.drake.statelayout.StateLayout
import com.obrenia.music.databinding.FragmentLocalArtistBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class LocalArtistFragment : BaseBindingFragment<FragmentLocalArtistBinding>() {
    override fun initView() {
        binding.recyclerView.linear()
        binding.recyclerView.setup(LocalArtistRecyclerSetup(this))
    }

    override fun lazyLoad() {
        // Each emission replaces the adapter's models entirely, so the list always mirrors the
        // latest artists value.
        LocalFileManager.artists.observe(this) { rows ->
            if (rows.isNotEmpty()) {
                binding.stateLayout.showContent()

                binding.recyclerView.bindingAdapter.models = rows
            } else {
                // An empty list shows the empty state and leaves the previous models in the
                // adapter.
                binding.stateLayout.show(com.drake.statelayout.Status.EMPTY, null)
            }
        }

        // Show the loading state while a scan is running
        LocalFileManager.scanning.observe(this) { scanning ->
            if (scanning) {
                // A false value changes nothing here, so the loading view stays until the artists
                // stream emits again.
                binding.stateLayout.showLoading()
            }
        }
    }
}
