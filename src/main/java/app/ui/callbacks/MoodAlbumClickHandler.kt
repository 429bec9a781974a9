/*
 * Opens AlbumDetailActivity for a clicked row in a mood list's album section, taking the album
 * type from the recycler's tag and the album id from the row's SongEntity model.
 */
package app.ui.callbacks

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.MoodListActivity

class MoodAlbumClickHandler(
    private val binding: ItemAlbumRecyBinding,
    private val activity: MoodListActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val albumType = binding.recyAlbum.tag as? AlbumType
        // Without an AlbumType tag on recyAlbum the click does nothing; otherwise the intent
        // carries an AlbumDetail under the "data" extra.
        albumType?.let {
            val model: SongEntity = holder.getModel()

            val intent = Intent(activity, AlbumDetailActivity::class.java)
            intent.putExtra("data", AlbumDetail(model.albumId, it))
            activity.startActivity(intent)
        }
    }
}
