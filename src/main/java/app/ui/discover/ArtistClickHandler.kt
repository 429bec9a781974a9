/*
 * Opens the artist detail screen for a clicked row, passing the row's SongEntity artistId under
 * "artistId".
 */
package app.ui.discover

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistClickHandler(
    private val fragment: ArtistSearchFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(self: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = self.getModel<SongEntity>()
        // requireContext throws if the fragment is detached by the time the click arrives.
        val context = fragment.requireContext()
        val intent = Intent(context, ArtistDetailActivity::class.java)
        intent.putExtra("artistId", item.artistId)
        context.startActivity(intent)
    }
}
