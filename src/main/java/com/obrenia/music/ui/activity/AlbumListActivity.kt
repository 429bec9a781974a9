/*
 * Shows a two-column grid of albums taken from the intent's "albumList" extra. The list is set up,
 * and the back, search and refresh callbacks are wired, with this activity passed to each. Showing
 * the loading state then starts the first load. The companion accessor lets those callbacks read
 * the private lazy list.
 */
package com.obrenia.music.ui.activity

import app.ui.callbacks.AlbumListBackClickListener
import app.ui.callbacks.AlbumListRefresh
import app.ui.callbacks.AlbumListSearchClickListener
import app.ui.callbacks.AlbumListSetupBlock
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.DividerConfigurer
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.AlbumList
import com.obrenia.music.databinding.ActivityAlbumListBinding
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
/**
 * 专辑列表
 */

class AlbumListActivity : BaseBindingActivity<ActivityAlbumListBinding>() {
    private val albumListLazy: AlbumList by lazy {
        // A missing extra yields an empty AlbumList, so the accessor never returns null.
        intent.getParcelableExtra<AlbumList>("albumList") ?: AlbumList()
    }

    override fun setupViews() {
        binding.recyclerView.apply {
            // Two columns; DividerConfigurer supplies the spacing between cells.
            grid(2)
            divider(DividerConfigurer)
            setup(AlbumListSetupBlock(this@AlbumListActivity))

        }

        binding.ivBack.let { it.setOnClickListener(AlbumListBackClickListener(it, this)) }
        binding.ivSearch.let { it.setOnClickListener(AlbumListSearchClickListener(it, this)) }
        binding.state.onRefresh(AlbumListRefresh(this))
        // Called after onRefresh is registered, so the loading state can start AlbumListRefresh.
        binding.state.showLoading()
    }

    companion object {
        /** The list this screen shows (read by its loader and click handler). */
        fun getAlbumList(activity: AlbumListActivity): AlbumList = activity.albumListLazy
    }
}
