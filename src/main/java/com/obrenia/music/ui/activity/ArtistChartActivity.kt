/*
 * Shows an artist chart as a vertical list, filled by ArtistChartRefresh once the loading state
 * starts it. Back and search buttons carry their own click guards that compare the current time
 * with a timestamp kept in each view's tag. Back runs the normal back action; search opens
 * SearchActivity. Setup ends by trying to show an ad for this screen.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import ads.tryShowAd
import app.ui.callbacks.ArtistChartRefresh
import app.ui.callbacks.ArtistChartSetup
import app.ui.callbacks.BaseBindingActivity
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.ActivityArtistChartBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.session.ClickTracker

class ArtistChartActivity : BaseBindingActivity<ActivityArtistChartBinding>() {


    override fun setupViews() {

        binding.recyclerView.apply {
            linear()
            setup(ArtistChartSetup(this@ArtistChartActivity))
        }

        binding.state.onRefresh(ArtistChartRefresh(this))
        binding.state.showLoading()

        val ivBack = binding.ivBack
        // Ignore repeated clicks within 800 ms; the last click time is kept in the view's tag
        ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tag that is not a Long, such as null before the first click, counts as 0, so the
            // first click always passes.
            val lastClickTime = ivBack.tag as? Long
            // Example: last click at 1000 ms, a new click at 1700 ms gives 700, not above 800, so
            // it is ignored; at 1801 ms it gives 801 and runs.
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivBack, it, "it")
                onBackPressed()
            }
        }
        val ivSearch = binding.ivSearch
        ivSearch.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = ivSearch.tag as? Long
            // The search button uses the same guard, with its own tag, so its clicks are timed
            // apart from back's.
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivSearch, it, "it")
                startActivity(Intent(this, SearchActivity::class.java))
            }
        }
        // Tried on every setup, after the list and buttons are ready.
        tryShowAd(place = AdPlace.oneint, scene = AdScene.attcp)
    }
}
