/*
 * Shows one artist's songs, keyed by the "artistId" extra. The list, back, search, shuffle and
 * refresh callbacks all receive this activity and read artistId and items from it. Showing the
 * loading state starts the first load through ArtistRefreshAction. Back first collapses an
 * expanded player before leaving.
 */
package com.obrenia.music.ui.activity

import com.obrenia.music.data.bean.SongEntity
import app.ui.callbacks.ArtistDetailBackClick
import app.ui.callbacks.ArtistDetailSetup
import app.ui.callbacks.ArtistRefreshAction
import app.ui.callbacks.ArtistSearchClickListener
import app.ui.callbacks.ArtistShuffleClick
import app.ui.callbacks.BaseBindingActivity
import com.drake.statelayout.StateLayout
import com.obrenia.music.databinding.ActivityArtistDetailBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
/**
 * 演唱者详情
 */
class ArtistDetailActivity : BaseBindingActivity<ActivityArtistDetailBinding>() {


    private val artistIdLazy: String by lazy {
        // A missing extra gives an empty id rather than null.
        intent.getStringExtra("artistId") ?: ""
    }
    /**
     * Public and mutable, so code holding this activity can read and change it; it starts empty.
     */
    val items = ArrayList<SongEntity>()
    val artistId: String get() = artistIdLazy

    override fun setupViews() {

        binding.recyclerView.apply {
            linear()
            setup(ArtistDetailSetup(this@ArtistDetailActivity))
        }

        binding.ivBack.let { it.setOnClickListener(ArtistDetailBackClick(it, this)) }

        binding.ivSearch.let { it.setOnClickListener(ArtistSearchClickListener(it, this)) }

        binding.tvShuffle.let { it.setOnClickListener(ArtistShuffleClick(it, this)) }

        binding.state.onRefresh(ArtistRefreshAction(this))
        binding.state.showLoading()
    }



    override fun onBackPressed() {
        // The first back press only collapses an expanded player; a later press leaves the screen.
        if (binding.playerView.isExpanded()) {
            binding.playerView.collapse()
        } else {
            super.onBackPressed()
        }
    }
}
