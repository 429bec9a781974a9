package app.ui.discover

import android.graphics.Color
import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongBinding
import java.lang.reflect.InvocationTargetException

object SongItemBinder : (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(viewHolder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        // The holder caches its binding in d, so reflection runs only on the first bind of each
        // view.
        val cached = viewHolder.viewBinding
        val viewBinding: ItemSongBinding?
        if (cached == null) {
            // Bind the item view once and cache the binding on the holder
            viewBinding = try {
                val bound = ItemSongBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, viewHolder.itemView) as? ItemSongBinding
                viewHolder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding = cached as? ItemSongBinding
        }
        if (viewBinding != null) {
            val song = viewHolder.getModel<SongEntity>()

            val thumbnail = song.thumbnail
            val imageLoader = hc.v_2.p(viewBinding.ivImage.context)
            val request = f6.h_2.a_2(viewBinding.ivImage.context)
            request.c = thumbnail
            request.e(viewBinding.ivImage)
            imageLoader.a(request.a())

            viewBinding.tvTitle.text = song.title

            viewBinding.tvArtist.text = song.artistName
            viewBinding.ivMore.visibility = View.GONE

            viewBinding.tvArtist.setTextColor(Color.parseColor("#66FFFFFF"))

            // Set on every bind so a recycled view's click always acts on the current song.
            fe.d_2.m0(viewHolder.itemView, SongItemClickAction(song, viewBinding, null))
        }
    }
}
