/*
 * Runs a search screen with a text field, a history list and three result pages (songs, albums,
 * artists) in a ViewPager2 with tab labels. performSearch is the central step. It rejects blank
 * queries and swaps the history list for the results layout. It then publishes the query through
 * searchHistory, stores it in a capped JSON history in PrefsStore and counts searches to decide
 * when to preload or show an ad. It logs analytics before hiding the keyboard. setupViews wires
 * the listeners, logs a push click when launched from a notification, and runs a search at once
 * when a searchEvent extra is present.
 */
package com.obrenia.music.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.config.ConfigManager
import app.config.JsonParser.gson
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.player.FragmentListAdapter
import app.popup.DeletePop
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.scope.NetCoroutineScope
import app.startup.AppState
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.SearchBackClick
import app.ui.callbacks.SearchClearClick
import app.ui.callbacks.SearchEditorActionListener
import app.ui.callbacks.SearchPageChangeCallback
import app.ui.callbacks.SearchPageChangeListener
import app.ui.callbacks.SearchTextChangeHandler
import app.ui.callbacks.SearchTabClickListener
import app.ui.callbacks.SearchTabClickListener2
import app.ui.callbacks.SearchTabClickListener3
import app.ui.callbacks.SearchTextWatcher
import app.ui.callbacks.ViewPagerInitialPositionListener
import app.ui.discover.ArtistSearchFragment
import app.ui.discover.SearchAlbumFragment
import app.ui.discover.SearchSongFragment
import ads.AdController
import ads.selectAdSource
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.ActivitySearchBinding
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {
    /**
     * Read once, on first access; a missing index extra gives ZERO.
     */
    val indexProvider by lazy {
        intent.getIntExtra("index", ZERO)
    }
    val notificationProvider by lazy {
        intent.getBooleanExtra("notification", false)
    }

    /**
     * A missing searchEvent extra becomes an empty string, which setupViews treats as no pending
     * search.
     */
    val searchEventProvider by lazy {
        intent.getStringExtra("searchEvent") ?: ""
    }

    var errorScope: NetCoroutineScope? = null
    /**
     * Set to each non-blank query that performSearch accepts.
     */
    val searchHistory = MutableLiveData<String>()
    var keyword = ""
    var searchRecords: MutableList<SearchRecord> = mutableListOf()

    companion object {
        const val ZERO = 0
    }


    override fun setupViews() {
        val tvSong = binding.tvSong
        tvSong.setOnClickListener(SearchTabClickListener2(tvSong, this))
        val tvAlbum = binding.tvAlbum
        tvAlbum.setOnClickListener(SearchTabClickListener3(tvAlbum, this))
        val tvArtist = binding.tvArtist
        tvArtist.setOnClickListener(SearchTabClickListener(tvArtist, this))

        // Page positions follow this list: 0 is songs, 1 albums, 2 artists.
        val fragments = listOf(SearchSongFragment(), SearchAlbumFragment(), ArtistSearchFragment())
        val viewpager2 = binding.viewpager2
        viewpager2.adapter = FragmentListAdapter(this@SearchActivity, fragments)

        viewpager2.registerOnPageChangeCallback(SearchPageChangeCallback(this))
        viewpager2.viewTreeObserver.addOnGlobalLayoutListener(ViewPagerInitialPositionListener(viewpager2, this))

        binding.recyclerView.apply {
            this.linear()
            setup(SearchAdapterSetup(this@SearchActivity))
        }
        // LiveData delivers history changes to the handler only while this activity is at least
        // started, including the writes performSearch makes.
        PrefsStore.searchRecords.observe(this, SearchTextChangeHandler(this))

        val ivBack = binding.ivBack
        ivBack.setOnClickListener(SearchBackClick(ivBack, this))
        val ivClear = binding.ivClear
        ivClear.setOnClickListener(SearchClearClick(ivClear, this))
        binding.editText.addTextChangedListener(SearchTextWatcher(this))
        binding.editText.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.viewpager2.registerOnPageChangeCallback(SearchPageChangeListener(this))
        // Show the keyboard once the screen has settled
        launch {
            // The 500 ms wait lets the layout settle before focus and the soft keyboard are
            // requested; SHOW_IMPLICIT makes it a non-forced request.
            delay(500)
            binding.editText.requestFocus()
            val editText = binding.editText
            val inputMethodManager =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }


        // The same device bundle goes to Firebase and, when EventCodes maps the name to an Adjust
        // token, to Adjust as callback parameters. An unmapped name is logged to Firebase as
        // adjust_null instead. Any Exception is caught and logged, so analytics failures don't
        // stop setup.
        if (notificationProvider) {
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("push10_CK", bundle)
                EventCodes.eventCodes["push10_CK"]?.also {
                    val adjEvent = AdjustEvent(it)
                    for (key in bundle.keySet()) {
                        adjEvent.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(adjEvent)
                } ?: run {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "push10_CK")
                    instance.logEvent("adjust_null", nameBundle)
                }
                Log.i("logEvent", "push10_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
        }
        if (!searchEventProvider.isBlank()) {
            setSearchText(searchEventProvider)
        }
    }

    fun setSearchText(text: String) {
        binding.editText.setText(text)
        // Puts the cursor after the inserted text.
        binding.editText.setSelection(text.length)
        performSearch()
    }

    fun performSearch() {
        val query = binding.editText.text.toString()
        // Whitespace-only or empty input returns before any history, ad counting or analytics.
        if (query.isBlank()) return
        binding.recyclerView.isVisible = false
        binding.searchLayout.isVisible = true

        searchHistory.value = query
        // The !! throws if the preference holds no value at all; an empty string starts a fresh
        // list.
        val searchJson = PrefsStore.searchRecords.value!!
        val searchRecords: MutableList<SearchRecord> = if (searchJson.isNullOrEmpty()) {
            mutableListOf()
        } else {
            gson.fromJson<List<SearchRecord>>(searchJson, object : TypeToken<List<SearchRecord>>() {}.type)
                .toMutableList()
        }
        // This is -1 when the query is not yet in the history.
        val self = searchRecords.indexOfFirst {
            it.text == query
        }

        // Move an existing entry to the end, otherwise drop the oldest one when full
        if (self == -1) {
            // With 20 stored entries, a new query drops index 0, the oldest, and is appended, so
            // the count stays at 20. A repeat query at index 5 is removed and re-appended, so it
            // becomes the newest without changing the size.
            val maxItems = 20
            if (searchRecords.size >= maxItems) searchRecords.removeAt(0)
        } else searchRecords.removeAt(self)

        searchRecords.add(SearchRecord(text = query))
        PrefsStore.searchRecords.value = gson.toJson(searchRecords)

        val adPlace = AdPlace.twoint
        val scene = AdScene.srchcp
        // With no ad source for this place, the search is not counted at all.
        val adSource = adPlace.selectAdSource()
        if (adSource != null) {
            PrefsStore.searchTimes++
            val searchCount = PrefsStore.searchTimes
            val baseCount = PrefsStore.searchFitTimes
            val firstDisplay = adSource.first_display ?: 1
            // A zero or missing interval falls back to 9, which also keeps the division below from
            // dividing by zero; a missing preload number of -1 disables preloading.
            val intervalNumber = adSource.interval_number?.takeIf { it != 0 } ?: 9
            val preLoadNumber = adSource.preload_number ?: -1
            // Example with baseCount 0, interval 9 and preload 2: the ad is loaded on search 7,
            // because 7 - 0 equals 9 - 2.
            if (preLoadNumber > 0 && searchCount - baseCount == intervalNumber - preLoadNumber) {
                AdController.load(adPlace, scene)
            }
            // Continuing the example, (9 - 0) / 9 = 1 shows the ad on search 9, and firstDisplay 1
            // also shows it on the first search. Within this method, once the difference reaches
            // the interval every later search qualifies until searchFitTimes changes.
            if (searchCount == firstDisplay || (searchCount - baseCount) / intervalNumber >= 1) {
                AdController.showAd(this, adPlace, scene, searchCount)
            }
        }
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("user", AppState.userType)
            // Every accepted search is logged as search_count with device and user, and it reaches
            // Adjust the same way as the push click.
            FirebaseAnalytics.getInstance(AppState.application).logEvent("search_count", bundle)
            EventCodes.eventCodes["search_count"]?.also {
                val adjEvent = AdjustEvent(it)
                for (key in bundle.keySet()) {
                    adjEvent.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(adjEvent)
            } ?: run {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nameBundle = Bundle()
                nameBundle.putString("name", "search_count")
                instance.logEvent("adjust_null", nameBundle)
            }
            Log.i("logEvent", "search_count   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: ${e.message}")
        }

        // Set on every accepted search; the keyboard is hidden only after the history, ad and
        // analytics steps have run.
        PrefsStore.firstSearch = true
        val editText = binding.editText
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Gson stores the history as a JSON list of these records, so the name of the text field is
     * part of the saved format.
     */
    data class SearchRecord(
        val text: String,
    )

    override fun onBackPressed() {
        /**
         * Back first collapses an expanded player; only when the player is collapsed does back
         * leave the screen.
         */
        if (binding.playerView.isExpanded()) {
            binding.playerView.collapse()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The popup is built on first access and then reused, so its content and confirm labels are
     * set only once.
     */
    val removeDialog by lazy {
        DeletePop(this).apply {
            setContent(context.getString(R.string.remove_from_search_history))
            setConfirm(context.getString(R.string.remove))
        }
    }
}
