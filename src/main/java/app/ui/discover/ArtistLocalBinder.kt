package app.ui.discover

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.obrenia.music.data.bean.LocalArtistModel
import com.obrenia.music.databinding.ItemArtistLocalBinding
import com.pulsemusicplayer.app.R
import f6.h_2
import hc.v_2
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException

class ArtistLocalBinder(val owner: LocalArtistFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The view binding is created once by reflection and cached on the holder
        val viewBinding = holder.d
        val binding = if (viewBinding == null) {
            try {
                val bound = ItemArtistLocalBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemArtistLocalBinding
                holder.d = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding as? ItemArtistLocalBinding
        }
        if (binding != null) {
            // The holder's model must be a LocalArtistModel, or this cast throws
            // ClassCastException.
            val model = holder.d() as LocalArtistModel
            binding.tvTitle.text = model.title
            binding.tvNum.text = owner.requireContext().getString(R.string.d_songs, model.list.size)
            val ivArtist: ImageFilterView = binding.ivArtist
            // An artist with an empty song list gives a null thumbnail rather than throwing.
            val thumbnail = model.list.firstOrNull()?.thumbnail
            val imageLoader = v_2.p(ivArtist.context)
            val request = h_2.a_2(ivArtist.context)
            request.c = thumbnail
            request.e(ivArtist)
            request.c(R.drawable.placeholder_artist)
            request.d(R.drawable.placeholder_artist)
            imageLoader.a(request.a())
        }
    }
}
