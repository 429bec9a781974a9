package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import app.mood.Moods
import kotlin.reflect.typeOf

class SearchSetupLambda(
    private val fragment: SearchFragment
) : (com.drake.brv.BindingAdapter, RecyclerView) -> Unit {
    /**
     * Sets up the search list adapter: mood group rows first, then the bind handler tied to this
     * fragment.
     */
    override fun invoke(adapter: com.drake.brv.BindingAdapter, recyclerView: RecyclerView) {
        // Interface models and concrete models are registered in separate pools
        if (Moods::class.java.isInterface) {
            adapter.interfacePool[typeOf<Moods>()] = MoodItemBinder()
        } else {
            adapter.typePool[typeOf<Moods>()] = MoodItemLayoutSetup()
        }
        adapter.onCreate(MoodBindLambda(fragment))
        adapter.onBind(MoodHolderBinder::onBind)
    }
}
