/*
 * Binds the mood section row in SearchFragment's list. It turns the row's nested recycler into a
 * two-column grid with the shared divider and the mood item adapter. It reuses or creates the
 * holder's view binding first, and when no binding can be made the nested recycler is left
 * unconfigured.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.databinding.ItemMoodRecyBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

class MoodBindLambda(val owner: SearchFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The view binding is created once by reflection and cached on the holder
        val viewBinding = holder.viewBinding
        var binding: ItemMoodRecyBinding? = null
        if (viewBinding == null) {
            try {
                val bound = ItemMoodRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemMoodRecyBinding
                holder.viewBinding = bound
                binding = bound
            } catch (e: InvocationTargetException) {
                // The item is left unbound
            }
        } else {
            binding = viewBinding as? ItemMoodRecyBinding
        }
        if (binding != null) {
            val recyMood = binding.recyMood
            // Runs on every bind, so the grid, divider and adapter setup are applied again each
            // time this row is bound.
            recyMood.grid(2)
            recyMood.divider(DividerSetupLambda)
            recyMood.setup(MoodSetupLambda(owner))
        }
    }
}
