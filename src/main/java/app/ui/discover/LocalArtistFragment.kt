package app.ui.discover

import app.discover.LocalFileManager
import com.drake.statelayout.StateLayout
import com.obrenia.music.databinding.FragmentLocalArtistBinding

class LocalArtistFragment : BaseBindingFragment<FragmentLocalArtistBinding>() {
    override fun initView() {
        sb.a_2.O0(binding.recyclerView, 15)
        sb.a_2.Y0(binding.recyclerView, SettingArtistRecyclerSetup(this))
    }

    override fun lazyLoad() {
        // Each emission replaces the list; an empty one shows the empty state instead.
        LocalFileManager.artists.e(this) { rows ->
            if (rows.isNotEmpty()) {
                StateLayout.h(binding.stateLayout)

                sb.a_2.E0(binding.recyclerView).o(rows)
            } else {
                binding.stateLayout.l(o8.c_2.EMPTY, null)
            }
        }

        // Show the loading state while a scan is running
        LocalFileManager.scanning.e(this) { scanning ->
            if (scanning) {
                // False does nothing here; the artists observer decides what replaces the loading
                // view.
                StateLayout.k(binding.stateLayout, null, false, 7)
            }
        }
    }
}
