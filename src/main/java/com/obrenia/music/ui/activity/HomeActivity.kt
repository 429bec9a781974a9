/*
 * Builds the home pager from one of two page sets chosen by AppState.isOrganicUser, hands the
 * bottom tab, the player sheet and two process-wide LiveData flags to listener objects, and routes
 * the launching intent. route runs at creation and again from onNewIntent, and the two calls
 * differ only in the tab used when the intent names none. An expanded player sheet takes the back
 * press before the activity does.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import app.discover.PrefsStore
import app.discover.logEvent
import app.player.FragmentListAdapter
import app.startup.AppState
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.ConsentDismissListener
import app.ui.callbacks.HomePageSelectListener
import app.ui.callbacks.HomeTabTranslator
import app.ui.callbacks.HomeTabVisibility
import app.ui.discover.DiscoverFragment
import app.ui.discover.LibraryFragment
import app.ui.discover.LocalMusicFragment
import app.ui.discover.SearchFragment
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivityHomeBinding
import download.DownloadManager

/**
 * The home shell: a pager with Discover / Search / Library (organic users: Local / Library), the
 * bottom tab bar that switches it, and the player sheet above both.
 */
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>() {

    /** The tab shown in the pager. */
    var currentTab = 0

    /** Set when the shown Discover tab is tapped again; Discover scrolls back to its top. */
    val isLoadingState = MutableLiveData<Boolean>()

    override fun setupViews() {
        val fragments: List<Fragment> = if (AppState.isOrganicUser()) {
            listOf(LocalMusicFragment(), LibraryFragment())
        } else {
            listOf(DiscoverFragment(), SearchFragment(), LibraryFragment())
        }
        // With swiping off, only the bottom tab changes pages; an offscreen limit equal to the
        // page count keeps every page's fragment alive while another is shown.
        binding.viewpager2.isUserInputEnabled = false
        binding.viewpager2.offscreenPageLimit = fragments.size
        binding.viewpager2.adapter = FragmentListAdapter(this, fragments)

        binding.bottomTab.setOnCheckedListener(HomePageSelectListener(this))
        binding.playerView.setOnSlideListener(HomeTabTranslator(this))
        // Screens that send the user back to Discover (empty liked list, offline exit) set these.
        sPendingFlag.observe(this, HomeTabVisibility(this))
        // Like sPendingFlag above, this flag is observed with the activity as owner, so a value
        // set while it is stopped arrives when it starts again, and a recreated activity receives
        // the last value set.
        exitOfflineEvent.observe(this, HomeTabVisibility(this))

        // The default of 0 means a fresh start always shows the first tab unless the intent names
        // another.
        route(intent, 0)
        // Restored downloads on mobile data wait for the user's word.
        DownloadManager.askToResume(this)

        // Consent is requested only while umpJudged is unset; what happens after the form closes
        // is left to ConsentDismissListener.
        if (!PrefsStore.umpJudged) {
            val consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // The success callback shows the form only when the platform requires it; a failed
            // update runs the empty callback and changes nothing.
            consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, ConsentDismissListener(consentInformation))
            }, {})
        }
    }

    /** Home is singleTask: a notification tapped while it is open routes the same way as at creation. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent calls see this notification's extras
        // instead of the first launch's.
        setIntent(intent)
        // -1 leaves the current tab as it is when the intent has no notificationBar extra.
        route(intent, -1)
    }

    /** Turns to the tab a notification button names ([defaultTab] when none) and handles a push's extras. */
    private fun route(intent: Intent, defaultTab: Int) {
        val tab = intent.getIntExtra("notificationBar", defaultTab)
        // Negative values select nothing, such as the -1 that onNewIntent passes when the extra is
        // absent.
        if (tab >= 0) binding.bottomTab.selectTab(tab)

        val notification = intent.getIntExtra("notification", 0)
        if (notification > 0) {
            // For notification 7, for example, the event logged is push7_CK.
            logEvent("push${notification}_CK")
            // Pushes 2 and 7 each recommend one chart song, which the tap plays.
            if (notification == 2 || notification == 7) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<SongEntity>("song")?.let {
                    AppState.stats.playSongs(0, listOf(it), false)
                }
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        if (binding.playerView.isExpanded()) {
            binding.playerView.collapse()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmField
        val sPendingFlag = MutableLiveData<Boolean>()

        @JvmField
        val exitOfflineEvent = MutableLiveData<Boolean>()
    }
}
