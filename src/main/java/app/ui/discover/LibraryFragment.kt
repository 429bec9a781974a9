/*
 * Sets up the library screen: a LiveData observer on the song DAO, a linear list configured by
 * CreatePlaylistSetup, and click listeners for settings, offline, liked and import, each given its
 * view and this fragment. Lazy load applies the immersion bar to the toolbar and may show the
 * import guide popup.
 */
package app.ui.discover

import androidx.core.view.isGone
import app.startup.AppState
import com.lxj.xpopup.core.PopupInfo
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentLibraryBinding
import app.media.ext.CheckLoginAction
import app.popup.ImportGuidePopup
import app.discover.PrefsStore
import com.obrenia.music.ad.AdHostContext

class LibraryFragment : BaseBindingFragment<FragmentLibraryBinding>() {

    override fun initView() {
        // Observing with this fragment as owner means updates arrive only while it is at least
        // started and stop when it is destroyed.
        MusicDatabase.getSongDao().observeAll().observe(this, LibraryAlbumsObserver(this)::invoke)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.linear()
        binding.recyclerView.setup(CreatePlaylistSetup(this))

        binding.ivSetting.setOnClickListener(SettingsClickListener(binding.ivSetting, this))
        binding.offlineView.setOnClickListener(OfflineClickListener(binding.offlineView, this))
        binding.likeView.setOnClickListener(LikedClickListener(binding.likeView, this))
        binding.youtube.setOnClickListener(LibraryImportClickListener(binding.youtube, this))
        binding.group.isGone = AppState.isOrganicUser()
    }

    override fun lazyLoad() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        // The host activity must implement AdHostContext, otherwise this cast throws
        // ClassCastException.
        val adHost = requireActivity() as AdHostContext
        // The popup needs both the flag unset and a non-organic user; touching outside does
        // not close it.
        if (!PrefsStore.importGuidePopShowed) {
            if (!AppState.isOrganicUser()) {
                ImportGuidePopup(adHost, CheckLoginAction(adHost)).apply {
                    popupInfo = PopupInfo().apply {
                        isDismissOnTouchOutside = false

                    }
                }.show()
            }
        }
    }

}
