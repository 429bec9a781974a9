/*
 * Opens SongListActivity when an artist detail row is tapped, throttling repeat taps through a
 * timestamp stored in the view's tag.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obrenia.music.data.bean.LocalSongList
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.obrenia.music.ui.activity.SongListActivity

class ArtistPlaylistClickListener(
    view: ImageView,
    val holder: com.drake.brv.BindingAdapter.BindingViewHolder,
    val activity: ArtistDetailActivity
) : View.OnClickListener {
    val view: View = view

    override fun onClick(it: View) {
        // Ignore clicks that follow the previous one within 800 ms
        val currentTimeMillis = System.currentTimeMillis()
        val lastClick = view.tag as? Long
        // A missing tag counts as 0, so a first tap passes; a tap at 1500 after one accepted at
        // 1000 is dropped and leaves the stored time unchanged.
        if (currentTimeMillis - (lastClick ?: 0L) > 800L) {
            view.tag = currentTimeMillis

            val item = holder.model as SongModel

            // With songs already in items, they go as a LocalSongList named by the row title;
            // otherwise the row's moreEndpoint params and browseId are sent, both null when it has
            // none.
            if (activity.items.isNotEmpty()) {
                val intent = Intent(activity, SongListActivity::class.java)
                intent.putExtra(
                    "local", LocalSongList(
                        activity.items,
                        item.title
                    )
                )
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, SongListActivity::class.java)
                intent.putExtra("params", item.moreEndpoint?.params)
                intent.putExtra("browseId", item.moreEndpoint?.browseId)
                activity.startActivity(intent)
            }
        }
    }
}
