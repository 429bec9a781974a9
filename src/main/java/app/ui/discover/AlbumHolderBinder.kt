/*
 * Makes an album item fill the RecyclerView's width when its holder is created. The binding comes
 * from the holder's cache or, on first use, from a reflective bind call, and then its root width
 * is set to match parent.
 */
package app.ui.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.databinding.ItemAlbumBinding
import java.lang.reflect.InvocationTargetException

internal object AlbumHolderBinder {
    fun onCreate(holder: com.drake.brv.BindingAdapter.BindingViewHolder, viewType: Int) {
        val viewBinding = holder.viewBinding
        // 首次使用时通过反射创建 ViewBinding 并缓存到 holder
        val binding = if (viewBinding == null) {
            try {
                val bound = ItemAlbumBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAlbumBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding as? ItemAlbumBinding
        }
        binding?.root?.let { root ->
            val layoutParams = root.layoutParams
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
            root.layoutParams = layoutParams
        }
    }
}
