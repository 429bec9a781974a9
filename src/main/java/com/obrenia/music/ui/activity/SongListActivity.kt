/*
 * Song list screen. The list content comes from Intent extras, read lazily on first use, and is
 * loaded through the state layout's refresh handler. Back and search clicks go to dedicated
 * listener objects that receive the button view. A back press first collapses an expanded player
 * view and only leaves the screen when the player is already collapsed.
 */
package com.obrenia.music.ui.activity

import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.LocalSongList
import com.obrenia.music.databinding.ActivitySongListBinding
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.SongListBackClickListener
import app.ui.callbacks.SongListRecyclerSetup
import app.ui.callbacks.SongListRefreshHandler
import app.ui.callbacks.SongListSearchClickListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
class SongListActivity : BaseBindingActivity<ActivitySongListBinding>() {
    /**
     * Each extra is read on its first .value access; params may be null, while browseId falls back
     * to "".
     */
    val params = lazy { intent.getStringExtra("params") }
    val browseId = lazy { intent.getStringExtra("browseId") ?: "" }
    /**
     * Null when the activity was started without a "local" LocalSongList extra.
     */
    val localList = lazy { intent.getParcelableExtra<LocalSongList>("local") }

    override fun setupViews() {
        // Declares that the list's own size does not change with its content, which lets
        // RecyclerView skip some layout passes.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.apply {
            linear()
            setup(SongListRecyclerSetup)
        }

        val ivBack = binding.ivBack
        ivBack.setOnClickListener(SongListBackClickListener(ivBack, this))

        val ivSearch = binding.ivSearch
        ivSearch.setOnClickListener(SongListSearchClickListener(ivSearch, this))

        binding.state.onRefresh(SongListRefreshHandler(this))
        // Showing the loading state after onRefresh is registered lets that state start the first
        // load through the handler.
        binding.state.showLoading()
    }

    override fun onBackPressed() {
        // The first back press only collapses an expanded player; a second one finishes the
        // activity.
        if (binding.playerView.isExpanded()) {
            binding.playerView.collapse()
        } else {
            super.onBackPressed()
        }
    }
}
