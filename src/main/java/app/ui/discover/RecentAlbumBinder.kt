/*
 * Binds one recent-album row from its CustomAlbum model. The cover comes from the first song's
 * thumbnail, the count comes from a string resource, and a badge reflects the songs flagged as
 * newly added. The two built-in ids get a fixed icon and title; other albums hide the icon and
 * show their own title.
 */
package app.ui.discover

import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.databinding.ItemHomeRecentBinding
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

/**
 * 绑定最近歌单条目：封面、数量、标题与新增标记。
 */
class RecentAlbumBinder(private val fragment: DiscoverFragment) : Lambda<Unit>(1),
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Rows whose binding is not an ItemHomeRecentBinding are left untouched.
        val binding = holder.getBindingOrNull<ItemHomeRecentBinding>() ?: return
        val album = holder.getModel<CustomAlbum>()
        // An empty album passes null here. The placeholder drawable also serves as the error image
        // for a failed load.
        binding.image.load(album.songs.firstOrNull()?.thumbnail) {
            placeholder(R.drawable.placeholder_album)
            error(R.drawable.placeholder_album)
        }
        binding.number.text = fragment.getString(R.string.d_tracks, album.songs.size)

        when (album.id) {
            "my_like" -> {
                binding.icon.isVisible = true
                binding.icon.setImageResource(R.drawable.liked)
                binding.title.text = fragment.getString(R.string.my_liked)
            }

            "offline" -> {
                binding.icon.isVisible = true
                binding.icon.setImageResource(R.drawable.pop_download)
                binding.title.text = fragment.getString(R.string.offline_local)
            }

            else -> {
                // Rows are recycled, so each branch sets the icon's visibility explicitly;
                // otherwise a reused row could keep showing an icon.
                binding.icon.isGone = true
                binding.title.text = album.title
            }
        }
        val newSongCount = album.songs.count {
            it.newAdded
        }

        binding.newAdded.isVisible = newSongCount > 0

        // Custom albums show the count, for example "+2"; other types show a generic new label.
        // The text is set even when the badge is hidden.
        binding.newAdded.text = if (album.type == "custom") {
            "+${newSongCount}"
        } else {
            fragment.getString(R.string.new_text)
        }

    }
}
