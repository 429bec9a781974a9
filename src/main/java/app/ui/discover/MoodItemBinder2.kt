/*
 * Binds a mood item. It gets the holder's ItemMoodBinding, caching it on the holder on first use,
 * then paints the colour view with the mood's colour and sets the title.
 */
package app.ui.discover

import android.view.View
import app.mood.Moods
import com.obrenia.music.databinding.ItemMoodBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException

object MoodItemBinder2 : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Reuse the holder's cached binding, or create it through the generated bind(View)
        val cached = holder.viewBinding
        val binding = if (cached == null) {
            try {
                val bound = ItemMoodBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemMoodBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A cached binding of another type gives null here, and the row is skipped.
            cached as? ItemMoodBinding
        }
        if (binding != null) {
            val mood = holder.model as Moods.MoodModel
            binding.colorView.shapeDrawableBuilder.apply {
                setSolidColor(mood.color)
                setSolidGradientColors()
                intoBackground()
            }
            binding.tvTitle.text = mood.title
        }
    }
}
