package app.popup

import android.annotation.SuppressLint
import android.content.Context
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopCustomBinding
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import dispatch.MainDispatch
import f6.h_2
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import hc.v_2
import app.adtrack.t0_2

@SuppressLint("ViewConstructor")
class CustomPop(context: Context, val customAlbum: CustomAlbum) : CenterPopupView(context) {
    private lateinit var binding: PopCustomBinding

    /**
     * Built once and reused, so its title is fixed to customAlbum.title at first use. remove()
     * also reads it and will create it if it was never shown.
     */
    private val deletePop by lazy {
        ConfirmPop(context, LaunchAction(this)).apply {
            setTitleText(customAlbum.title)
            setContentText(context.getString(R.string.remove_from_saved_playlists))
            setConfirmText(context.getString(R.string.remove))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_custom
    }

    override fun onCreate() {
        binding = PopCustomBinding.bind(popupImplView)
        binding.tvTitle.text = customAlbum.title
        binding.tvArtist.text = context.getString(R.string.d_tracks, customAlbum.songs.size)
        val ivImage = binding.ivImage
        // The thumbnail is null when the album has no songs.
        val thumbnail = customAlbum.songs.firstOrNull()?.thumbnail
        val imageLoader = v_2.p(ivImage.context)
        val request = h_2.a_2(ivImage.context)
        request.c = thumbnail
        request.e(ivImage)
        request.c(R.drawable.cd)
        imageLoader.a(request.a())
        binding.renameLayout.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = view.tag as? Long
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                view.tag = currentTimeMillis
                val popupInfo = PopupInfo()
                // The rename popup's callback runs n(), so finishing a rename closes this popup as
                // well.
                val renamePop = KAlbumPop(context, customAlbum) { n() }
                renamePop.popupInfo = popupInfo
                renamePop.show()
            }
        }
        binding.deleteLayout.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = view.tag as? Long
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                view.tag = currentTimeMillis
                val popupInfo = PopupInfo()
                val confirmPop = deletePop
                confirmPop.popupInfo = popupInfo
                confirmPop.show()
            }
        }
    }

    /**
     * Deletes in a coroutine, then closes both the confirm popup and this one. Neither closes if
     * delete throws.
     */
    fun remove() {
        CoroutineLauncher.launch(this, t0_2.c) {
            MusicDatabase.customAlbumDao().delete(customAlbum)
            MainDispatch.withMain {
                deletePop.n()
                n()
            }
        }
    }
}
