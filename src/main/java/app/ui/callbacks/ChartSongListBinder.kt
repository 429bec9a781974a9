package app.ui.callbacks

import android.view.View
import androidx.viewbinding.ViewBinding
import com.obrenia.music.databinding.ItemChartSong100RecyBinding
import com.obrenia.music.databinding.ItemChartSong50RecyBinding
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.recycler.c_2

// Returns the holder's cached binding if it has the wanted type; otherwise binds the item view
// once through the generated static bind(View) and caches the result on the holder.
private inline fun <reified T : ViewBinding> c_2.a_2.bindingOrNull(): T? {
    val cached = d
    if (cached != null) {
        // A cached binding of another type yields null instead of a rebind.
        return cached as? T
    }
    return try {
        val bound = T::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? T
        d = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}

/**
 * The 100 and 50 chart lists are set up alike except for their divider and setup callbacks.
 */
object ChartSongListBinder : Lambda<Unit>(2), Function2<c_2.a_2, Int, Unit> {
    override fun invoke(holder: c_2.a_2, position: Int) {
        holder.bindingOrNull<ItemChartSong100RecyBinding>()?.let { binding ->
            binding.recySong100.run {
                sb.a_2.O0(this, 15)
                sb.a_2.A0(this, DividerConfigurator2)
                sb.a_2.Y0(this, SongListSetupAction)
            }
        }
        holder.bindingOrNull<ItemChartSong50RecyBinding>()?.let { binding ->
            binding.recySong50.run {
                sb.a_2.O0(this, 15)
                sb.a_2.A0(this, DividerConfigurator4)
                sb.a_2.Y0(this, SongListSetupAction2)
            }
        }
    }
}
