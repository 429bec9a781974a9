package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import app.data.MoodData
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class MoodSetupLambda(val owner: MoodFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface model types are registered in q and concrete ones in p. The kind of Mood
        // decides which binder is used.
        if (Modifier.isInterface(MoodData.Mood::class.java.modifiers)) {
            adapter.q.put(typeOf<MoodData.Mood>(), MoodItemBinder2())
        } else {
            adapter.p.put(typeOf<MoodData.Mood>(), MoodItemBinder())
        }
        adapter.l(MoodClickHandler2)
        adapter.m(R.id.item_mood_layout, MoodClickHandler(owner))
    }
}
