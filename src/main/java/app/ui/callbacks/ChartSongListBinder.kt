/*
 * Wires the inner list of a chart row, choosing between two chart layouts by which binding the
 * item view accepts. Whichever binding is resolved first stays cached on the holder, so only one
 * of the two branches runs for a given holder. Each branch gives its list a linear layout, its own
 * divider configuration and its own shared setup object.
 */
package app.ui.callbacks

import android.view.View
import androidx.viewbinding.ViewBinding
import com.obrenia.music.databinding.ItemChartSong100RecyBinding
import com.obrenia.music.databinding.ItemChartSong50RecyBinding
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import app.recycler.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

// Returns the holder's cached binding if it has the wanted type; otherwise binds the item view
// once through the generated static bind(View) and caches the result on the holder.
private inline fun <reified T : ViewBinding> BindingAdapter.BindingViewHolder.bindingOrNull(): T? {
    val cached = viewBinding
    if (cached != null) {
        return cached as? T
    }
    return try {
        // A failing bind leaves viewBinding untouched, so a holder whose layout matches neither
        // type runs no branch.
        val bound = T::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? T
        viewBinding = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}

object ChartSongListBinder : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    /**
     * Both arguments come from the adapter. The position is ignored, and the singleton holds no
     * state between calls.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.bindingOrNull<ItemChartSong100RecyBinding>()?.let { binding ->
            binding.recySong100.run {
                this.linear()
                this.divider(DividerConfigurator2)
                this.setup(SongListSetupAction)
            }
        }
        holder.bindingOrNull<ItemChartSong50RecyBinding>()?.let { binding ->
            binding.recySong50.run {
                this.linear()
                this.divider(DividerConfigurator4)
                this.setup(SongListSetupAction2)
            }
        }
    }
}
