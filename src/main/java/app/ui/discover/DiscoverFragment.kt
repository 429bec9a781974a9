/*
 * Runs the discover tab. initView connects several LiveData sources to helper objects that each
 * get this fragment: discover content from PrefsStore, every song row from the song DAO,
 * DiscoverManager's state and the host activity's loading flag. It then sets up the list, the
 * click handlers and a coroutine that collects bar downloads. onPause reports the value held in
 * slideDistance, and lazyLoad reports a first visit only once. Each report goes to Firebase
 * Analytics and is copied to Adjust when EventCodes holds a token for that event.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.config.ConfigManager
import app.coroutine.launch
import app.discover.DiscoverManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.ImmersionBar
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentDiscoverBinding
import com.obrenia.music.ui.activity.HomeActivity
import kotlin.math.min

class DiscoverFragment : BaseBindingFragment<FragmentDiscoverBinding>() {

    /**
     * Scroll distance not yet reported. onPause sends it only when it is positive, then sets it
     * back to 0.
     */
    var slideDistance = 0
    var pageTitle = ""
    val discoverItems = MutableLiveData<List<Any>>()

    override fun onPause() {
        super.onPause()
        // Pausing while the distance is 0 sends nothing and leaves the counter unchanged.
        if(slideDistance > 0){
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                bundle.putInt("distance", slideDistance)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("discovery_slide_IM", bundle)
                // events without an Adjust token are reported to Firebase as "adjust_null"
                EventCodes.eventCodes["discovery_slide_IM"]?.let { token ->
                    val event = AdjustEvent(token)
                    // Every key of the Firebase bundle, here device and distance, becomes an
                    // Adjust callback parameter in its toString form, so both services get the
                    // same values.
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "discovery_slide_IM")
                    instance.logEvent("adjust_null", nameBundle)
                }
                Log.i("logEvent", "discovery_slide_IM   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                // Any exception from reporting is logged and swallowed, so onPause still
                // completes.
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
            // The reset runs after the try/catch, so a report that failed is dropped, not retried.
            slideDistance = 0
        }
    }

    override fun initView() {
        // ImmersionBar offsets the toolbar so it sits below the status bar.
        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        // LiveDataObserver turns each handler object into an Observer. Each one uses this fragment
        // as its lifecycle owner.
        PrefsStore.discover.observe(this, LiveDataObserver(DiscoverContentLambda(this)))

        MusicDatabase.getSongDao().observeAll().observe(this, LiveDataObserver(DiscoverRecentUpdater(this)))

        DiscoverManager.getState().observe(this, LiveDataObserver(DiscoverStateObserver(this)))

        binding.state.onRefresh(StateLayoutCallback)

        // With a fixed size, RecyclerView skips measuring itself again when the adapter contents
        // change.
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.linear()

        binding.recyclerView.setup(HomeRecyclerSetup(this))

        binding.recyclerView.addOnScrollListener(ScrollOffsetTracker(this))

        (activity as? HomeActivity)?.isLoadingState?.observe(this, LiveDataObserver(DiscoverScrollToTopHandler(this)))

        binding.searchLayout.setOnClickListener(SearchClickListener(binding.searchLayout, this))

        binding.downloadIdle.setOnClickListener(DownloadClickListener(binding.downloadIdle, this))

        binding.downloadingLayout.setOnClickListener(
            DownloadLayoutClickListener(
                binding.downloadingLayout,
                this
            )
        )

        // observeBarDownloads runs in a coroutine from the app's launch helper, so initView
        // returns without waiting for it.
        launch {
            observeBarDownloads()
        }
    }

    override fun lazyLoad() {
        // A false flag means the first visit. It is set to true afterwards, so first_discovery_IM
        // is sent once for as long as the stored flag lasts.
        if (!PrefsStore.userFirstHome) {
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("first_discovery_IM", bundle)
                // events without an Adjust token are reported to Firebase as "adjust_null"
                EventCodes.eventCodes["first_discovery_IM"]?.let { token ->
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "first_discovery_IM")
                    instance.logEvent("adjust_null", nameBundle)
                }
                Log.i("logEvent", "first_discovery_IM   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
            // The flag is set even if reporting threw, so a failed first-visit report is not sent
            // again.
            PrefsStore.userFirstHome = true
        }

    }

    /**
     * Turns a plain function into a LiveData Observer, so the handler objects can be passed
     * straight to observe.
     */
    private class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }

    /**
     * Shows at most four items. Ten models show 4, three models show 3, and null models show 0.
     */
    class PreviewAdapter : BindingAdapter() {
        override fun getItemCount(): Int {
            return min(4, models?.size ?: 0)
        }
    }

}
