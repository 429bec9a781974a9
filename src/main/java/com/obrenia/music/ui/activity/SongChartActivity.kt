/*
 * Song chart screen. A linear list set up by SongChartSetup sits inside a state layout that starts
 * in loading and refreshes through SongChartRefreshHandler. The back and search buttons ignore
 * taps that come within 800 ms of the time read from each view's tag. An ad is requested for the
 * rank scene whenever the views are set up.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.ActivitySongChartBinding
import ads.tryShowAd
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.SongChartRefreshHandler
import app.ui.callbacks.SongChartSetup
import app.session.ClickTracker
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
class SongChartActivity : BaseBindingActivity<ActivitySongChartBinding>() {

    override fun setupViews() {
        binding.recyclerView.apply {
            linear()
            setup(SongChartSetup(this@SongChartActivity))
        }

        binding.state.onRefresh(SongChartRefreshHandler(this))
        // The refresh handler is registered before showLoading, so it is already in place when the
        // loading state begins.
        binding.state.showLoading()

        val ivBack = binding.ivBack
        ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // a click only counts when more than 800 ms have passed since the time kept in the tag
            val lastClickTime = ivBack.tag as? Long
            // A missing tag counts as 0, so the first tap passes. With a tag of 1000 and a tap at
            // 1500, the gap is 500, which is not above 800, so the tap is ignored.
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivBack, it, "it")
                onBackPressed()
            }
        }

        val ivSearch = binding.ivSearch
        ivSearch.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // a click only counts when more than 800 ms have passed since the time kept in the tag
            val lastClickTime = ivSearch.tag as? Long
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivSearch, it, "it")
                startActivity(Intent(this, SearchActivity::class.java))
            }
        }

        // Runs once per setupViews, separately from any button tap.
        tryShowAd(AdPlace.oneint, AdScene.rankcp)
    }

}
