/*
 * Smooth-scrolls the artist detail list to its last item from a coroutine, after a short delay.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.obrenia.music.databinding.ActivityArtistDetailBinding
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistScrollCoroutine(
    @JvmField val activity: ArtistDetailActivity,
) {
    suspend fun scrollToLast() {
        kotlinx.coroutines.delay(100L)
        val recyclerView = (activity.binding as ActivityArtistDetailBinding).recyclerView
        // With no models the index is 0 - 1 = -1, which equals NO_POSITION, so no scroll happens.
        val lastIndex = (recyclerView.models?.size ?: 0) - 1
        if (lastIndex != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(lastIndex)
        }
    }
}
