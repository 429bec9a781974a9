/*
 * Lists local songs from LocalFileManager. initView prepares the RecyclerView through
 * SongListSetup, and lazyLoad then observes the song list and the scanning flag, switching the
 * state layout between content, empty and loading.
 */
package app.ui.discover

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obrenia.music.databinding.FragmentLocalSongBinding
import app.discover.LocalFileManager

class LocalSongFragment : BaseBindingFragment<FragmentLocalSongBinding>() {
    override fun initView() {
        // No item animator and a fixed size, so list updates redraw rows without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.linear().setup(SongListSetup)
    }

    override fun lazyLoad() {
        LocalFileManager.songs.observe(this) {
            if (it.isNotEmpty()) {
                binding.stateLayout.showContent()
                binding.recyclerView.bindingAdapter.models = it
            } else {
                binding.stateLayout.showEmpty()
            }
        }
        LocalFileManager.scanning.observe(this) {
            // Loading appears only when scanning turns true; false changes nothing, and the next
            // songs emission replaces the loading view.
            if (it) {
                binding.stateLayout.showLoading()
            }
        }
    }
}
