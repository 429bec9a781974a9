/*
 * Shows a list for one mood or category, using the browseId, params and title passed in the
 * starting intent. The list setup and the refresh handler read these values, and the first load
 * starts through the state layout. The back and search buttons ignore repeated taps within a short
 * window.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import ads.tryShowAd
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.MoodListSetup2
import app.ui.callbacks.MoodRefreshHandler
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.ActivityMoodListBinding
import app.session.ClickTracker
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class MoodListActivity : BaseBindingActivity<ActivityMoodListBinding>() {
    /**
     * Kept as a Lazy object rather than a delegate, so readers call value and the intent is read
     * only on first use.
     */
    val params: Lazy<String?> = lazy {
        intent.getStringExtra("params")
    }

    val browseId: Lazy<String> = lazy {
        // Never null; a missing extra is turned into an empty string here.
        intent.getStringExtra("browseId") ?: ""
    }

    private val title: String? by lazy {
        intent.getStringExtra("title")
    }

    override fun setupViews() {
        binding.title.text = title
        binding.recyclerView.linear()
        binding.recyclerView.setup(MoodListSetup2(this))

        // refresh handler of the state layout
        binding.state.onRefresh(MoodRefreshHandler(this))
        // In the StateLayout library, showLoading also runs the onRefresh block by default, so the
        // handler must be registered first for this call to start loading.
        binding.state.showLoading()

        val ivBack = binding.ivBack
        ivBack.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            // skip clicks within 800 ms of the time kept in the view's tag
            val lastClick = ivBack.tag as? Long
            // With 1000 stored in the tag, a tap at 1700 gives 700, which is not above 800 and is
            // ignored, while a tap at 1900 passes; a tag that is not a Long counts as 0, so the
            // first tap always passes.
            if (currentTimeMillis - (lastClick ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivBack, view, "it")
                onBackPressed()
            }
        }

        val ivSearch = binding.ivSearch
        ivSearch.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            // skip clicks within 800 ms of the time kept in the view's tag
            val lastClick = ivSearch.tag as? Long
            if (currentTimeMillis - (lastClick ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivSearch, view, "it")
                // Uses the same tag check as the back button, but keyed on the search view's own
                // tag.
                startActivity(Intent(this, SearchActivity::class.java))
            }
        }

        tryShowAd(AdPlace.oneint, AdScene.styecp)
    }
}
