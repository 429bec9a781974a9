/*
 * Bind hook for mood list rows that contain nested recyclers. Each call checks which binding the
 * holder has and configures that kind. An album row gets a horizontal list. A song row gets a
 * four-row horizontal grid with page snapping and a download group whose visibility follows the
 * dareward switch.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ads.isCloseSwitchOn
import app.recycler.divider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.databinding.ItemSongRecyHomeBinding
import com.obrenia.music.ui.activity.MoodListActivity

class MoodListSetup(val activity: MoodListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        // getBindingOrNull returns null for other row kinds, so only album rows run this block.
        holder.getBindingOrNull<ItemAlbumRecyBinding>()?.apply {
            recyAlbum.linear(RecyclerView.HORIZONTAL)
            recyAlbum.divider(DividerConfigAction)
            recyAlbum.setup(MoodListSetupAction(this, activity))
        }
        holder.getBindingOrNull<ItemSongRecyHomeBinding>()?.apply {
            // The download group is shown only when isCloseSwitchOn is true for dareward.
            // Otherwise it is INVISIBLE, which still keeps its space in the layout.
            downloadGroup.visibility = if (!AdPlace.dareward.isCloseSwitchOn()) View.INVISIBLE else View.VISIBLE
            recySong.setHasFixedSize(true)
            recySong.grid(4, RecyclerView.HORIZONTAL)
            recySong.setup(SongListSetup)
            // Makes horizontal flings settle on a snap position instead of coasting freely.
            PagerSnapHelper().attachToRecyclerView(recySong)
        }
    }
}
