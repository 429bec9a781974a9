/*
 * Builds the search tab. It has a debounced search bar that opens SearchActivity and reports a
 * Search_search_CK event to Firebase and Adjust, and a list of mood rows. Loading is deferred to
 * lazyLoad, which registers the refresh handler on the state layout and then shows loading to
 * start it.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.FragmentSearchBinding
import com.obrenia.music.ui.activity.SearchActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class SearchFragment : BaseBindingFragment<FragmentSearchBinding>() {

    override fun initView() {
        val searchLayout = binding.searchLayout
        searchLayout.setOnClickListener { view ->
            val now = System.currentTimeMillis()
            val lastClickTime = searchLayout.tag as? Long ?: 0L
            // A tap counts only if more than 800 ms have passed since the Long in the search bar's
            // tag; a missing tag counts as 0.
            if (now - lastClickTime > 800) {
                ClickTracker.track(now, searchLayout, view, "it")
                val context = requireContext()
                // The activity is started before reporting, so an analytics failure cannot block
                // navigation.
                context.startActivity(Intent(context, SearchActivity::class.java))
                // Report the click to Firebase and Adjust
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("Search_search_CK", bundle)
                    val token = EventCodes.eventCodes["Search_search_CK"]
                    // Adjust receives the same bundle fields as callback parameters, with each
                    // value converted to a string.
                    if (token != null) {
                        val event = AdjustEvent(token)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    } else {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val nameBundle = Bundle()
                        nameBundle.putString("name", "Search_search_CK")
                        instance.logEvent("adjust_null", nameBundle)
                    }
                    // The "Bundle" prefix is removed so the log shows only the keys and values.
                    Log.i("logEvent", "Search_search_CK   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    // Reporting errors are caught and logged here, leaving the already-started
                    // activity in place.
                    ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            }
        }
        // The list is declared as fixed size, so adapter changes do not make the RecyclerView
        // request a new layout for its own size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.linear()
        binding.recyclerView.setup(SearchSetupLambda(this))
    }

    override fun lazyLoad() {
        // titleBar offsets the toolbar so it sits below the status bar when the immersion bar is
        // initialised.
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.toolbar)
        immersionBar.init()

        // The handler must be registered first, because showLoading with its default refresh
        // setting invokes the onRefresh callback, and that starts the load.
        binding.state.onRefresh(StateRefreshHandler(this))
        binding.state.showLoading()
    }
}
