/*
 * Registers the mood model type with the nested adapter, binds items with MoodItemBinder2 and
 * sends taps on the mood layout to MoodClickHandler.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import app.mood.Moods
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class MoodSetupLambda(val owner: SearchFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types go in the interface pool and other types in the type pool, so the
        // adapter can match each model to a layout.
        if (Modifier.isInterface(Moods.MoodModel::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<Moods.MoodModel>(), MoodItemLayoutBinder())
        } else {
            adapter.typePool.put(typeOf<Moods.MoodModel>(), MoodItemLayoutResolver())
        }
        adapter.onBind(MoodItemBinder2)
        adapter.onClick(R.id.item_mood_layout, MoodClickHandler(owner))
    }
}
