package app.player

import android.graphics.Color
import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongTitleBinding
import java.lang.reflect.InvocationTargetException

val songTitleBinder: (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit = {
    // Binds the item view lazily on first use and caches the binding on the holder
    val cachedBinding = it.d
    val itemBinding: ItemSongTitleBinding? = if (cachedBinding == null) {
        // On InvocationTargetException d stays null, so binding is retried next time; other
        // reflection errors propagate.
        try {
            val bound = ItemSongTitleBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, it.itemView) as? ItemSongTitleBinding
            it.d = bound
            bound
        } catch (e: InvocationTargetException) {
            null
        }
    } else {
        cachedBinding as? ItemSongTitleBinding
    }
    if (itemBinding != null) {
        // The item must be a SongEntity, or this cast throws.
        val songEntity = it.d() as SongEntity
        // An empty mediaId shows the bare title without the artist suffix.
        if (songEntity.mediaId.isEmpty()) {
            itemBinding.tvTitle.text = songEntity.title
        } else {
            itemBinding.tvTitle.text = sb.a_2.o0("${songEntity.title}", songEntity.title.length, " - ${songEntity.artistName}", n8.b_2(Color.parseColor("#CCCCCC")))
        }
    }
}
