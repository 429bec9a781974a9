/*
 * Binds a mood group row. It reuses the holder's cached binding, or binds by reflection on first
 * use. It then gives the group's items to the nested list and shows the group's title.
 */
package app.ui.discover

import android.view.View
import app.mood.Moods
import com.obrenia.music.databinding.ItemMoodRecyBinding
import java.lang.reflect.InvocationTargetException
import com.drake.brv.utils.models

internal object MoodHolderBinder {
    fun onBind(h: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val viewBinding = h.viewBinding
        // 首次使用时通过反射创建 ViewBinding 并缓存到 holder
        val binding = if (viewBinding == null) {
            try {
                val bound = ItemMoodRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, h.itemView) as? ItemMoodRecyBinding
                h.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding as? ItemMoodRecyBinding
        }
        
        // With no binding, from a failed bind or a cached binding of another type, the row is left
        // as it is.
        if (binding != null) {
            // The holder's model must be a Moods group; any other type throws ClassCastException.
            val item = h.model as Moods
            binding.recyMood.models = item.items
            binding.tvTitle.text = item.title
        }
    }
}
