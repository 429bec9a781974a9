/*
 * Runs when a playlist row in SavePlaylistPopup is chosen. It adds the popup's song to that
 * LikeAlbum and saves the album. A separate like update is then launched for the song. Back on the
 * main thread, it shows a toast, calls the popup's block and dismisses the popup.
 */
package app.popup

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.media.ext.likePlaylist
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.LikeAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveToAlbumAction(private val dialog: SavePlaylistPopup) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The work runs on IO in the popup's lifecycle scope, so the database insert stays off the
        // main thread.
        dialog.lifecycleScope.launch(Dispatchers.IO) {
            val item = holder.getModel<LikeAlbum>()
            // A set is used so that a song equal to one already in the album is not added a second
            // time.
            val songSet = item.songs.toMutableSet()
            songSet.add(dialog.songEntity)
            val updated = item.copy(songSet.toList())
            MusicDatabase.getLikeDao().insert(updated)
            // The likePlaylist call runs in GlobalScope, so it does not delay the toast and
            // dismiss below.
            GlobalScope.launch(Dispatchers.IO) { likePlaylist(dialog.songEntity) }
            // The toast and the dismiss touch the UI, so they switch to the main thread after the
            // insert finishes.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    holder.context,
                    holder.context.getString(R.string.saved_to_my_liked),
                    Toast.LENGTH_SHORT
                ).show()
                dialog.block()
                dialog.dismiss()
            }
        }
    }
}
