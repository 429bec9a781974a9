/*
 * Opens the album list screen when an album row is clicked, repackaging the row's AlbumModel as an
 * AlbumList extra.
 */
package app.ui.discover

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumList
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.ui.activity.AlbumListActivity

class AlbumClickHandler3(
    private val fragment: DiscoverFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * viewId is ignored, so every registered view on the row launches the same screen.
     */
    override fun invoke(self: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = self.getModel<AlbumModel>()
        val context = fragment.requireContext()
        val intent = Intent(context, AlbumListActivity::class.java)
        intent.putExtra(
            "albumList",
            AlbumList(item.list, item.title, type = item.albumType)
        )
        context.startActivity(intent)
    }
}
