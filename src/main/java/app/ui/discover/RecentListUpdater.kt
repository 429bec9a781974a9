/*
 * Replaces the recent list's models, scrolling smoothly to the last item only when the list grew;
 * a null previous list counts as empty.
 */
package app.ui.discover

import com.drake.brv.utils.models
import com.obrenia.music.databinding.ItemHomeRecentRecyBinding

class RecentListUpdater(private val binding: ItemHomeRecentRecyBinding) : (List<Any?>) -> Unit {
    override fun invoke(result: List<Any?>) {
        val previousSize = binding.recyRecent.models?.size ?: 0
        binding.recyRecent.models = result
        if (result.size > previousSize) {
            binding.recyRecent.smoothScrollToPosition(result.size - 1)
        }
    }
}
