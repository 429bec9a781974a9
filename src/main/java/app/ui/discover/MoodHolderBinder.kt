package app.ui.discover

import android.view.View
import app.recycler.RecyclerUtil
import com.obrenia.music.databinding.ItemMoodRecyBinding
import java.lang.reflect.InvocationTargetException

internal object MoodHolderBinder {
    fun onBind(h: u7.c_2.a_2) {
        val viewBinding = h.d
        // 首次使用时通过反射创建 ViewBinding 并缓存到 holder
        val binding = if (viewBinding == null) {
            try {
                val bound = ItemMoodRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, h.itemView) as? ItemMoodRecyBinding
                h.d = bound
                bound
            } catch (e: InvocationTargetException) {
                // A failed bind leaves h.d null, so nothing is bound and the next call retries.
                null
            }
        } else {
            viewBinding as? ItemMoodRecyBinding
        }
        
        if (binding != null) {
            // The holder's model must be a MoodModel; any other type throws ClassCastException.
            val item = h.d() as MoodModel
            RecyclerUtil.setModels(binding.recyMood, item.items)
            binding.tvTitle.text = item.title
        }
    }
}
