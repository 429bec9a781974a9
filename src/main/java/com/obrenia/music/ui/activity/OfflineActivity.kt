/*
 * Hosts the offline music screen: three pages for offline songs, downloads and local files,
 * switched by tab views or by swiping. Observable counts feed tab title updaters, and an
 * observable edit flag hides the player bar and takes over the back button. The header image
 * follows the first downloaded song's thumbnail, loaded with Coil. A local file scan starts only
 * when audio read permission is already granted.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import android.view.View
import app.discover.LocalFileManager
import app.player.FragmentListAdapter
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.OfflineCountUpdater
import app.ui.callbacks.OfflineTabClickListener
import app.ui.callbacks.OfflineTabClickListener2
import app.ui.callbacks.OfflineTabClickListener3
import app.ui.callbacks.OfflineTabPageListener
import app.ui.callbacks.OfflineTabTitleUpdater
import app.ui.callbacks.LocalTabTitleUpdater
import app.ui.discover.LocalListFragment
import app.ui.discover.OfflineDownloadFragment
import app.ui.discover.OfflineSongsFragment
import ads.tryShowAd
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivityOfflineBinding
import com.pulsemusicplayer.app.R
import app.session.ClickTracker
import download.DownloadManager
import coil.request.ImageRequest
import coil.imageLoader
import observable.MutableObservableValue
import observable.ValueObserver
import app.permission.PermissionRequest

class OfflineActivity : BaseBindingActivity<ActivityOfflineBinding>() {
    /**
     * Starts with no value; onBackPressed compares it with true, so an unset flag counts as not
     * editing.
     */
    var editMode = MutableObservableValue<Boolean>()
    var allCount = MutableObservableValue<Int>()
    var offlineCount = MutableObservableValue<Int>()
    var localCount = MutableObservableValue<Int>()

    override fun setupViews() {
        // Each count is observed separately, so the pages can report totals and the matching
        // titles update without this activity polling them.
        allCount.observe(this, ValueObserver(OfflineCountUpdater(this)))
        offlineCount.observe(this, ValueObserver(OfflineTabTitleUpdater(this)))
        localCount.observe(this, ValueObserver(LocalTabTitleUpdater(this)))

        binding.tvAll.let { it.setOnClickListener(OfflineTabClickListener(it, this)) }
        binding.tvOffline.let { it.setOnClickListener(OfflineTabClickListener2(it, this)) }
        binding.tvLocal.let { it.setOnClickListener(OfflineTabClickListener3(it, this)) }

        // setup view pager 2 and its corresponding adapter
        val list = listOf(
            OfflineSongsFragment(),
            OfflineDownloadFragment(),
            LocalListFragment(),
        )

        binding.viewpager2.also {
            // Keeps pages within two of the current one alive, which with three pages keeps all of
            // them created while another is shown.
            it.offscreenPageLimit = 2
            it.adapter = FragmentListAdapter(this, list)
            // adds the page listener to the pager's callback list
            it.registerOnPageChangeCallback(OfflineTabPageListener(this))
        }

        val ivBack = binding.ivBack
        ivBack.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            // skip clicks within 800 ms of the time kept in the view's tag
            val lastClick = ivBack.tag as? Long
            if (currentTimeMillis - (lastClick ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivBack, view, "it")
                onBackPressed()
            }
        }

        DownloadManager.downloadedSongs.observe(this) { taskList ->
            val ivImage = binding.ivImage
            // An empty task list gives a null song, so the request is built with null data and the
            // placeholder is set either way.
            val song: SongEntity? = taskList.firstOrNull()
            val thumbnail = song?.thumbnail
            val imageLoader = ivImage.context.imageLoader
            val request = ImageRequest.Builder(ivImage.context)
            request.data(thumbnail)
            request.target(ivImage)
            request.placeholder(R.drawable.placeholder_offline)
            // Enqueued on each change of the downloaded list, so the header follows the current
            // first item.
            imageLoader.enqueue(request.build())
        }

        // Runs on every change of the edit flag, so the player bar stays hidden only while a page
        // is in edit mode.
        editMode.observe(this) { isEditMode ->
            binding.playerView.visibility = if (isEditMode) View.GONE else View.VISIBLE
        }

        val ivSearch = binding.ivSearch
        ivSearch.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            // skip clicks within 800 ms of the time kept in the view's tag
            val lastClick = ivSearch.tag as? Long
            if (currentTimeMillis - (lastClick ?: 0L) > 800L) {
                ClickTracker.markClicked(currentTimeMillis, ivSearch, view, "it")
                startActivity(Intent(this, SearchActivity::class.java))
            }
        }

        tryShowAd(this, AdPlace.oneint, AdScene.oflncp)

        // Without the permission, no scan starts here and the local page shows whatever was found
        // before.
        if (PermissionRequest.isGranted(this, "android.permission.READ_MEDIA_AUDIO")) {
            LocalFileManager.startScan(true)
        }
    }

    override fun onBackPressed() {
        // Turning the flag off notifies its observers, which restore the player bar, and a second
        // back press then closes the screen.
        if (editMode.value == true) {
            editMode.value = false
        } else {
            super.onBackPressed()
        }
    }
}
