package app.popup

import android.content.Context
import android.view.View
import app.base.BasePopup
import app.media.ext.findLifecycleOwner
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.session.ToastUtils
import com.obrenia.music.data.bean.AlbumEntity
import com.obrenia.music.data.bean.PlaylistSongEntity
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopSavePlaylistBinding
import com.pulsemusicplayer.app.R

/**
 * Saves songEntity to the favourites or to a custom playlist. block runs after each save.
 */
class SavePlaylistPopup(
    context: Context,
    val songEntity: SongEntity,
    val block: () -> Unit
) : BasePopup(context) {

    lateinit var binding: PopSavePlaylistBinding

    override fun getImplLayoutId(): Int = R.layout.pop_save_playlist

    override fun onCreate() {
        binding = PopSavePlaylistBinding.bind(popupImplView)
        // Without a lifecycle owner, neither query is observed.
        findLifecycleOwner(context)?.let { lifecycleOwner ->
            MusicDatabase.getLikeDao().getAll().observe(lifecycleOwner) { likeEntities ->
                binding.recyclerView.bindingAdapter.headers = if (likeEntities.isNotEmpty()) listOf(
                    AlbumEntity(
                        albumTitle = context.getString(R.string.my_favourites),
                        resId = R.mipmap.ic_like_gradient
                    )
                ) else emptyList()
            }
            // Only custom albums become rows. The favourites entry appears as a header, and only
            // while likes exist.
            MusicDatabase.getSongDao().getAlbums().observe(lifecycleOwner) { albumEntities ->
                binding.recyclerView.models = albumEntities.filter { it.type == AlbumEntity.CUSTOM }
            }
        }

        binding.recyclerView.linear()
        binding.recyclerView.setup {
            addType<AlbumEntity>(R.layout.item_save_playlist)
            onClick(R.id.root) {
                val album = getModel<AlbumEntity>()
                // Any album that is not CUSTOM, including the favourites header, saves to the
                // likes.
                if (album.type == AlbumEntity.CUSTOM) {
                    MusicDatabase.getPlaylistSongDao().insert(
                        PlaylistSongEntity(
                            playlistCreatedAt = album.createdAt,
                            songId = songEntity.id
                        )
                    )
                } else {
                    MusicDatabase.getLikeDao().insert(songEntity)
                }
                // The popup closes before block runs, and the toast shows last.
                dismiss()
                block()
                ToastUtils.show(context.getString(R.string.saved_to_playlist), 0)
            }
        }

        binding.ivClose.setOnClick { dismiss() }
        binding.blank.setOnClick { dismiss() }
    }
}

// Ignores clicks that follow the previous accepted click within 800 ms.
private inline fun View.setOnClick(crossinline action: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A tag that is not a Long counts as 0, so the first click always passes.
        val lastClickTime = tag as? Long
        if (now - (lastClickTime ?: 0L) > 800L) {
            tag = now
            action()
        }
    }
}
