package app.ui.discover

import android.view.View
import com.obrenia.music.databinding.ItemMoodRecyBinding
import sb.a_2
import app.recycler.c_2
import java.lang.reflect.InvocationTargetException

class MoodBindLambda(val owner: MoodFragment) : (c_2.a_2, Int) -> Unit {
    override fun invoke(holder: c_2.a_2, position: Int) {
        // The view binding is created once by reflection and cached on the holder
        val viewBinding = holder.d
        var binding: ItemMoodRecyBinding? = null
        // A failed bind caches nothing, so the next bind tries reflection again.
        if (viewBinding == null) {
            try {
                val bound = ItemMoodRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemMoodRecyBinding
                holder.d = bound
                binding = bound
            } catch (e: InvocationTargetException) {
                // The item is left unbound
            }
        } else {
            binding = viewBinding as? ItemMoodRecyBinding
        }
        if (binding != null) {
            // The nested mood list is set up again on every bind, with a new MoodSetupLambda each
            // time.
            val recyMood = binding.recyMood
            a_2.K0(recyMood, 2, 14)
            a_2.A0(recyMood, MoodDividerLambda)
            a_2.Y0(recyMood, MoodSetupLambda(owner))
        }
    }
}
