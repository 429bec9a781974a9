package app.player

import android.graphics.Color
import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongTitleBinding
import java.lang.reflect.InvocationTargetException
import androidx.core.text.buildSpannedString
import androidx.core.text.color

/**
 * Row binder for song titles. It gets or creates the holder's ItemSongTitleBinding and then sets
 * the title text.
 */
val songTitleBinder: (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit = {
    // Binds the item view lazily on first use and caches the binding on the holder
    val cachedBinding = it.getBindingOrNull<ItemSongTitleBinding>()
    val itemBinding: ItemSongTitleBinding? = if (cachedBinding == null) {
        try {
            // Calls the generated static bind(View) by reflection. An InvocationTargetException
            // yields null, which leaves the row text unset.
            val bound = ItemSongTitleBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, it.itemView) as? ItemSongTitleBinding
            it.bindingOf(ItemSongTitleBinding::class.java)
            bound
        } catch (e: InvocationTargetException) {
            null
        }
    } else {
        cachedBinding as? ItemSongTitleBinding
    }
    if (itemBinding != null) {
        // The model is cast unchecked, so a model that is not a SongEntity throws
        // ClassCastException.
        val songEntity = it.getModel<Any>() as SongEntity
        // An empty mediaId shows the bare title, for example "Intro". Otherwise the row shows
        // "Intro - Artist", with the artist part in #CCCCCC.
        if (songEntity.mediaId.isEmpty()) {
            itemBinding.tvTitle.text = songEntity.title
        } else {
            itemBinding.tvTitle.text = buildSpannedString { append(songEntity.title); color(Color.parseColor("#CCCCCC")) { append(" - ${songEntity.artistName}") } }
        }
    }
}
