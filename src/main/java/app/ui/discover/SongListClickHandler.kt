/*
 * Handles a click on a song-group row by passing every SongEntity in the row's nested recy_song
 * list to downloadAll.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.bean.SongModel
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda
import app.media.ext.downloadAll
import com.obrenia.music.ad.AdHostContext
import com.drake.brv.utils.models

class SongListClickHandler(private val fragment: DiscoverFragment) : Lambda<Unit>(2), (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        // The songs come from the nested RecyclerView and not from holder.model. If that list has
        // no models, the click does nothing.
        val models = holder.itemView.findViewById<RecyclerView>(R.id.recy_song).models
        if (models != null) {
            // Models of other types are dropped, and the key counts only songs, so a group titled
            // Top with 3 songs gives songs-Top-3.
            val songs = models.filterIsInstance<SongEntity>()
            downloadAll(
                fragment.requireActivity() as AdHostContext,
                "songs-${(holder.model as SongModel).title}-${songs.size}",
                songs
            )
        }
    }
}
