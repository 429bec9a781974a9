package app.ui.discover

import androidx.core.view.isGone
import app.startup.AppState
import ads.AdRequest
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentLibraryBinding
import app.media.ext.CheckLoginAction
import popup.AdLoadTask
import prefs.Settings

class LibraryFragment : BaseBindingFragment<FragmentLibraryBinding>() {

    override fun initView() {
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        MusicDatabase.db.getAllSongs().observe(this, LibrarySongsObserver(this))

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.linear()
        binding.recyclerView.setup(LibraryListSetup(this))

        binding.ivSetting.setOnClickListener(SettingClickListener(binding.ivSetting, this))
        binding.offlineView.setOnClickListener(OfflineViewClickListener(binding.offlineView, this))
        binding.likeView.setOnClickListener(LikeViewClickListener(binding.likeView, this))
        binding.youtube.setOnClickListener(YoutubeClickListener(binding.youtube, this))
        // The whole group is hidden for organic users.
        binding.group.isGone = AppState.isOrganicUser()
    }

    override fun lazyLoad() {
        // Sets the toolbar as ImmersionBar's title bar on each lazy load.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        val adHost = requireActivity()
        // The popup needs both the flag unset and a non-organic user; it is built with preload
        // turned off.
        if (!Settings.notification6Showed) {
            if (!AppState.isOrganicUser()) {
                AdLoadTask(adHost, CheckLoginAction(adHost)).apply {
                    request = AdRequest().apply {
                        preload = false
                    }
                }.show()
            }
        }
    }

}
