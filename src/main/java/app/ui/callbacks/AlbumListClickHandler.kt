/*
 * Handles an item click by reading the holder's SongEntity model and opening AlbumDetailActivity
 * with an AlbumDetail extra. That extra is built from the song's album id and the album list type
 * taken from the activity.
 */
package app.ui.callbacks

import android.content.Intent
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.AlbumListActivity
import kotlin.jvm.internal.Lambda

class AlbumListClickHandler(val activity: AlbumListActivity) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: com.drake.brv.BindingAdapter.BindingViewHolder, p2: Int) {
        val modelTrack = "\$this\$onClick"
        val cast = p1.getModel<SongEntity>()
        activity.startActivity(Intent(activity, AlbumDetailActivity::class.java).apply {
            // The extra goes under the key "data", so any change must match wherever that key is
            // read.
            putExtra("data",
                AlbumDetail(cast.albumId, AlbumListActivity.getAlbumList(activity).type
                ))
        })
    }
}
