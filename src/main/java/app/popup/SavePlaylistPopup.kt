/*
 * Lets the user add songEntity either to the favourites list or to one of the stored playlists.
 * Two database observations, tied to a lifecycle owner found from the context, feed the list
 * adapter. The favourites stream sets a single header row while there are any liked songs, and the
 * song-DAO stream goes through FilterCustomAlbumsAction with this popup. Picking a row starts a
 * background write, then right away dismisses, calls block and shows a toast.
 */
package app.popup

import android.content.Context
import android.view.View
import app.base.BasePopup
import app.media.ext.ViewUtils.findLifecycleOwner
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.session.ToastUtils
import com.obrenia.music.data.bean.CustomAlbum
import androidx.lifecycle.map
import android.widget.ImageView
import android.widget.TextView
import coil.load
import kotlinx.coroutines.Dispatchers
import tasks.CoroutineLauncher
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopSavePlaylistBinding
import com.pulsemusicplayer.app.R

class SavePlaylistPopup(
    context: Context,
    val songEntity: SongEntity,
    val block: () -> Unit
) : BasePopup(context) {

    lateinit var binding: PopSavePlaylistBinding

    override fun getImplLayoutId(): Int = R.layout.pop_save_playlist

    override fun onCreate() {
        binding = PopSavePlaylistBinding.bind(popupImplView)
        // When no lifecycle owner is found, neither observation is set up and the list gets no
        // rows from the database.
        findLifecycleOwner(context)?.let { lifecycleOwner ->
            MusicDatabase.getLikeDao().observeAll().map { it?.songs.orEmpty() }.observe(lifecycleOwner) { likeEntities ->
                binding.recyclerView.bindingAdapter.headers = if (likeEntities.isNotEmpty()) listOf(
                    CustomAlbum(
                        title = context.getString(R.string.my_favourites),
                        type = CustomAlbum.MY_LIKE_ID
                    )
                ) else emptyList()
            }
            MusicDatabase.getSongDao().observeAll().observe(lifecycleOwner) { albumEntities ->
                FilterCustomAlbumsAction(this@SavePlaylistPopup)(albumEntities)
            }
        }

        binding.recyclerView.linear()
        binding.recyclerView.setup {
            addType<CustomAlbum>(R.layout.item_save_playlist)
            // The favourites header shows the like icon; a playlist shows its first song's cover.
            onBind {
                val album = getModel<CustomAlbum>()
                itemView.findViewById<TextView>(R.id.tv_title).text = album.title
                val cover = itemView.findViewById<ImageView>(R.id.iv_image)
                if (album.type == CustomAlbum.MY_LIKE_ID) cover.setImageResource(R.mipmap.ic_like_gradient)
                else cover.load(album.songs.firstOrNull()?.thumbnail) { placeholder(R.drawable.placeholder_album) }
            }
            onClick(R.id.root) {
                val album = getModel<CustomAlbum>()
                // Any type other than CUSTOM, the favourites header included, takes the likes
                // branch.
                if (album.type == CustomAlbum.CUSTOM) {
                    // Room writes run off the main thread; a song already in the playlist is not added twice.
                    CoroutineLauncher.launch(Dispatchers.IO) { MusicDatabase.getSongDao().save(album.copy(songs = (album.songs + songEntity).distinctBy { it.mediaId })) }
                } else {
                    // For example, with liked songs a and b, adding b leaves them as a and b,
                    // while adding c gives a, b and c, since distinctBy keeps the first item for
                    // each mediaId.
                    CoroutineLauncher.launch(Dispatchers.IO) { val like = MusicDatabase.getLikeDao().getLike(); MusicDatabase.getLikeDao().insert(like.copy(songs = (like.songs + songEntity).distinctBy { it.mediaId })) }
                }
                // These run right after the launch, without waiting for the write, so the toast
                // appears even if the write has not finished.
                dismiss()
                block()
                ToastUtils.show(context.getString(R.string.saved_to_playlist), 0)
            }
        }

        binding.ivClose.setOnClick { dismiss() }
        // Tapping the blank area outside the content also dismisses, with the same debounce as the
        // close icon.
        binding.blank.setOnClick { dismiss() }
    }
}

// Ignores clicks that follow the previous accepted click within 800 ms.
private inline fun View.setOnClick(crossinline action: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val lastClickTime = tag as? Long
        // The last accepted time is kept in the view's tag, so any other Long already stored there
        // acts as a previous click.
        if (now - (lastClickTime ?: 0L) > 800L) {
            tag = now
            action()
        }
    }
}
