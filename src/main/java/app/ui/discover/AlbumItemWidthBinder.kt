/*
 * Makes an album item fill its parent's width each time it is bound. It reuses the binding cached
 * on the holder, or builds an ItemAlbumBinding from itemView and caches it, so later binds skip
 * the lookup.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.databinding.ItemAlbumBinding
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda

object AlbumItemWidthBinder : Lambda<Unit>(2), (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        val viewBinding = holder.binding
        var binding: ItemAlbumBinding? = null
        if (viewBinding == null) {
            try {
                // Calls the static ItemAlbumBinding.bind(View) by reflection. An exception thrown
                // inside bind arrives as InvocationTargetException, which leaves binding null, so
                // the row is not resized.
                val bound = ItemAlbumBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView)
                val albumBinding = bound as? ItemAlbumBinding
                holder.binding = albumBinding
                binding = albumBinding
            } catch (e: InvocationTargetException) {
                // binding stays null
            }
        } else {
            // A cached binding of another type casts to null, and the width is left alone.
            binding = viewBinding as? ItemAlbumBinding
        }
        if (binding != null) {
            val root: View? = binding.root
            if (root != null) {
                val layoutParams = root.layoutParams
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT. The params are assigned back so the
                // view lays itself out again with the new width.
                layoutParams.width = -1
                root.layoutParams = layoutParams
            }
        }
    }
}
