/*
 * Shows a centered popup for one saved playlist, with its title, its track count and the first
 * song's thumbnail, plus rename and delete actions. Rename opens a RenamePlaylistPop whose
 * callback closes this popup. Delete shows a confirmation popup that is built once and reused.
 * remove() deletes the album from the database on the IO dispatcher, then closes the confirmation
 * popup and this one on the main thread.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopCustomBinding
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import coil.request.ImageRequest
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import coil.Coil
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class CustomPop(context: Context, val customAlbum: CustomAlbum) : CenterPopupView(context) {
    private lateinit var binding: PopCustomBinding

    /**
     * Lazy, so the confirmation popup is built on the first delete click and the same instance is
     * shown again on later clicks. It receives this popup wrapped in LaunchAction.
     */
    private val deletePop by lazy {
        DeletePop(context, LaunchAction(this)).apply {
            setTitle(customAlbum.title)
            setContent(context.getString(R.string.remove_from_saved_playlists))
            setConfirm(context.getString(R.string.remove))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_custom
    }

    override fun onCreate() {
        binding = PopCustomBinding.bind(popupImplView)
        binding.tvTitle.text = customAlbum.title
        // The count comes from the album's in-memory song list, so an album with no songs shows 0
        // tracks.
        binding.tvArtist.text = context.getString(R.string.d_tracks, customAlbum.songs.size)
        val ivImage = binding.ivImage
        // With an empty song list this is null, and the request is sent with null data.
        val thumbnail = customAlbum.songs.firstOrNull()?.thumbnail
        val imageLoader = Coil.imageLoader(ivImage.context)
        val request = ImageRequest.Builder(ivImage.context)
        request.data(thumbnail)
        request.target(ivImage)
        request.placeholder(R.drawable.cd)
        imageLoader.enqueue(request.build())
        binding.renameLayout.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            // The tag holds the time of the last accepted click, and an empty tag counts as 0.
            // Example: clicks at t and t+500 make the second one ignored without touching the tag,
            // so a click at t+900 is accepted (900 > 800).
            val lastClickTime = view.tag as? Long
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                view.tag = currentTimeMillis
                val popupInfo = PopupInfo()
                // The rename popup's callback runs dismiss(), so finishing a rename closes this popup as
                // well.
                val renamePop = RenamePlaylistPop(context, customAlbum) { dismiss() }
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
                // A fresh PopupInfo is set on the reused popup before each show.
                val popupInfo = PopupInfo()
                val confirmPop = deletePop
                confirmPop.popupInfo = popupInfo
                confirmPop.show()
            }
        }
    }

    fun remove() {
        CoroutineLauncher.launch(this, Dispatchers.IO) {
            // Runs on the IO dispatcher so the database call stays off the main thread.
            MusicDatabase.getSongDao().delete(customAlbum)
            withContext(Dispatchers.Main) {
                // The confirmation popup is closed first, then this popup.
                deletePop.dismiss()
                dismiss()

            }
        }
    }
}
