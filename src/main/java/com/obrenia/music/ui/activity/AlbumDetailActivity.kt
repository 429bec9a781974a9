/*
 * Shows one album's songs, taking the album and several flags from the launching intent; each is
 * read once on first use. setupViews builds the list and wires the buttons and the refresh
 * handler, all given this activity, which reads the album back through getAlbumDetail, isChart and
 * isRectangle. It then shows the loading state to start the first load. An open from a
 * notification is logged to Firebase Analytics and Adjust; any other open tries to show an ad.
 * Back first collapses an expanded player.
 */
package com.obrenia.music.ui.activity

import app.media.ext.EventCodes
import android.os.Bundle
import android.util.Log
import androidx.core.view.isInvisible
import app.ui.callbacks.AlbumAddClickListener
import app.ui.callbacks.AlbumDetailClickListener
import app.ui.callbacks.AlbumDetailSearchClickListener
import app.ui.callbacks.AlbumDetailSetup
import app.ui.callbacks.AlbumRefreshHandler
import app.ui.callbacks.AlbumSelectionUpdater
import app.ui.callbacks.AlbumShuffleClickListener
import app.ui.callbacks.BackClickListener2
import app.ui.callbacks.BaseBindingActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.ActivityAlbumDetailBinding
import ads.isCloseSwitchOn
import ads.tryShowAd
import app.config.ConfigManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.session.ErrorLogger
import app.startup.AppState

/**
 * 专辑详情
 */
class AlbumDetailActivity : BaseBindingActivity<ActivityAlbumDetailBinding>() {
    companion object{
        const val DEFAULT_INT = 0
    }

    private val albumDetailLazy: AlbumDetail by lazy {
        // A missing extra falls back to an empty AlbumDetail, so getAlbumDetail never returns
        // null.
        intent.getParcelableExtra<AlbumDetail>("data") ?: AlbumDetail()
    }
    private val chartLazy: Boolean by lazy { intent.getBooleanExtra("chart", false) }
    /**
     * Held as a Lazy object rather than a delegate, so readers call .value; the extra is read on
     * that first access.
     */
    val squareLazy: Lazy<Boolean> = lazy { intent.getBooleanExtra("square", false) }
    private val rectangleLazy: Boolean by lazy { intent.getBooleanExtra("rectangle", false) }
    private val notificationLazy: Boolean by lazy {
        intent.getBooleanExtra("notification", false)
    }
    var customAlbum: CustomAlbum? = null

    override fun setupViews() {
        binding.recyclerView.apply {

            setHasFixedSize(true)
            linear()

            setup(AlbumDetailSetup(this@AlbumDetailActivity))

        }
        // isInvisible keeps the view's layout space; the button is shown only when the close
        // switch for this ad place returns true.
        binding.downloadView.isInvisible = !AdPlace.dareward.isCloseSwitchOn()

        // Observed with this activity as lifecycle owner, so selection updates stop once the
        // screen is destroyed.
        MusicDatabase.getSongDao().observeAll().observe(this, AlbumSelectionUpdater(this))

        binding.ivBack.let { it.setOnClickListener(BackClickListener2(it, this)) }

        binding.ivSearch.let { it.setOnClickListener(AlbumDetailSearchClickListener(it, this)) }

        binding.addView.let { it.setOnClickListener(AlbumAddClickListener(it, this)) }

        binding.shuffleView.let { it.setOnClickListener(AlbumShuffleClickListener(it, this)) }

        binding.downloadView.let { it.setOnClickListener(AlbumDetailClickListener(it, this)) }
        // The chart flag wins: chart=true gives "charts" whatever rectangle is; chart=false with
        // rectangle=true gives "calbums"; both false give "zalbums".
        val page = if (isChart()) "charts" else if (isRectangle()) "calbums" else "zalbums"
        binding.state.onRefresh(AlbumRefreshHandler(this, page))
        // The refresh handler is registered first, so showing the loading state can start the
        // first load.
        binding.state.showLoading()
        if (notificationLazy) {
            try {
                val bundle = Bundle().apply {
                    putString("device", ConfigManager.getDeviceId(AppState.application))
                }
                FirebaseAnalytics.getInstance(AppState.application).logEvent("push6_CK", bundle)
                // Forward the event to Adjust when a token is mapped, otherwise report the gap
                EventCodes.eventCodes["push6_CK"]?.let { token ->
                    val event = AdjustEvent(token)
                    // Every bundle entry, here only "device", becomes a string callback parameter
                    // on the Adjust event.
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    // With no Adjust token mapped for this name, a separate "adjust_null" event
                    // records which name had none.
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullBundle = Bundle().apply { putString("name", "push6_CK") }
                    instance.logEvent("adjust_null", nullBundle)
                }
                Log.i("logEvent", "push6_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                // Logging failures are caught here, so an analytics error cannot stop the screen
                // from finishing setup.
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        } else {
            // Only opens that did not come from a notification try to show the ad.
            tryShowAd(AdPlace.oneint, AdScene.abmcp)
        }
    }

     fun isChart(): Boolean = chartLazy
     fun isRectangle(): Boolean = rectangleLazy
     fun getAlbumDetail(): AlbumDetail = albumDetailLazy
    override fun onBackPressed() {
        // The first back press only collapses an expanded player; a later press leaves the screen.
        if (binding.playerView.isExpanded()) {
            binding.playerView.collapse()
        } else {
            super.onBackPressed()
        }
    }


}
