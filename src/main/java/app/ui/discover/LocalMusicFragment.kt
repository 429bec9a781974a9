/*
 * Sets up the local-music screen: three tab labels, each with its own click listener, and a
 * ViewPager2 over song, album and artist child fragments with a page-change callback. initView
 * checks READ_MEDIA_AUDIO once: if granted, it hides the no-permission layout and starts a local
 * file scan; otherwise it shows that layout. Both tvRequest and ivScan request the permission
 * through AudioPermissionCallback. It then logs an entry event to Firebase and, when a token
 * exists, to Adjust, and last asks for POST_NOTIFICATIONS. lazyLoad does nothing, so all setup
 * happens in initView.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.player.FragmentListAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.ImmersionBar
import com.obrenia.music.databinding.FragmentLocalBinding
import app.ui.discover.NotificationPermissionCallback
import app.startup.AppState
import app.discover.LocalFileManager
import app.config.ConfigManager
import app.permission.PermissionRequest
import app.media.ext.EventCodes

class LocalMusicFragment : BaseBindingFragment<FragmentLocalBinding>() {
    override fun lazyLoad() {
        // No-op
    }

    public override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        with(binding.tvSong) { setOnClickListener(LocalTabClickListener(binding.tvSong, this@LocalMusicFragment)) }
        with(binding.tvAlbum) { setOnClickListener(DebouncedClickListener(binding.tvAlbum, this@LocalMusicFragment)) }
        with(binding.tvArtist) { setOnClickListener(DebounceTabClickListener(binding.tvArtist, this@LocalMusicFragment)) }
        // List order fixes page indexes: page 0 is songs, 1 albums, 2 artists.
        val fragments = listOf(LocalSongFragment(), LocalAlbumFragment(), LocalArtistFragment())
        val fragmentListAdapter = FragmentListAdapter(this, fragments)
        binding.viewpager2.adapter = fragmentListAdapter
        val onPageChangeCallback: ViewPager2.OnPageChangeCallback = TabPageChangeListener(this@LocalMusicFragment)
        binding.viewpager2.registerOnPageChangeCallback(onPageChangeCallback)
        // Checked only while the view is set up; a later grant does not re-run this branch.
        if (PermissionRequest.isGranted(requireContext(), android.Manifest.permission.READ_MEDIA_AUDIO)) {
            binding.noPermissionLayout.visibility = View.GONE
            LocalFileManager.startScan(true)
        } else {
            binding.noPermissionLayout.visibility = View.VISIBLE
        }

        val requestClickListener: android.view.View.OnClickListener = object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View) {
                val now = java.lang.System.currentTimeMillis()
                val tag = binding.tvRequest.tag
                // The last accepted click time lives in the view's tag; a missing or non-Long tag
                // counts as 0, so the first click always passes. Ignored clicks don't update the
                // tag: clicks at 1000, 1500 and 1900 ms run the request at 1000 and 1900 only.
                val lastClickTime = (tag as? Long) ?: 0L
                // Ignore repeated clicks within 800 ms
                if (now - lastClickTime > 800L) {
                    binding.tvRequest.tag = now
                    val permissionRequest = PermissionRequest(requireActivity())
                    permissionRequest.addPermission("android.permission.READ_MEDIA_AUDIO")
                    permissionRequest.request(AudioPermissionCallback(this@LocalMusicFragment))
                }
            }
        }

        with(binding.tvRequest) { setOnClickListener(requestClickListener) }

        val onClickListener: android.view.View.OnClickListener = object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View) {
                val now = java.lang.System.currentTimeMillis()
                val tag = binding.ivScan.tag
                val lastClickTime = (tag as? Long) ?: 0L
                // Ignore repeated clicks within 800 ms
                if (now - lastClickTime > 800L) {
                    binding.ivScan.tag = now
                    // ivScan runs the same permission request as tvRequest, with its own tag-based
                    // 800 ms guard, rather than starting a scan itself.
                    val permissionRequest = PermissionRequest(requireActivity())
                    permissionRequest.addPermission("android.permission.READ_MEDIA_AUDIO")
                    permissionRequest.request(AudioPermissionCallback(this@LocalMusicFragment))
                }
            }
        }

        with(binding.ivScan) { setOnClickListener(onClickListener) }

        // Every analytics call sits in one try, so a failure only logs an error and the
        // notification request below still runs.
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("nature_home_enter", bundle)
            // With no Adjust token for the event, Firebase instead gets an adjust_null event
            // naming it.
            EventCodes.eventCodes["nature_home_enter"]?.let { eventToken ->
                val adjustEvent = AdjustEvent(eventToken)
                for (key in bundle.keySet()) {
                    // Every bundle entry becomes an Adjust callback parameter, its value turned
                    // into text by String.valueOf.
                    val valueStr = java.lang.String.valueOf(bundle.get(key))
                    adjustEvent.addCallbackParameter(key, valueStr)
                }
                Adjust.trackEvent(adjustEvent)
            } ?: run {
                val analytics = FirebaseAnalytics.getInstance(AppState.application)
                val params = Bundle()
                params.putString("name", "nature_home_enter")
                analytics.logEvent("adjust_null", params)
            }
            val str = bundle.toString()
            // Strips the word Bundle from the Bundle.toString output before logging.
            Log.i("logEvent", "nature_home_enter   " + str.replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }

        val requestPermissionLogin = PermissionRequest(requireActivity())
        requestPermissionLogin.addPermission("android.permission.POST_NOTIFICATIONS")
        requestPermissionLogin.request(NotificationPermissionCallback())
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
