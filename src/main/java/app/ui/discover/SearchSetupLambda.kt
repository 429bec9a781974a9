package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import app.model.MoodItem
import kotlin.reflect.typeOf

class SearchSetupLambda(
    private val fragment: SearchFragment
) : (com.drake.brv.BindingAdapter, RecyclerView) -> Unit {
    /**
     * Sets up the search list adapter: MoodItem rows first, then the bind handler tied to this
     * fragment.
     */
    override fun invoke(adapter: com.drake.brv.BindingAdapter, recyclerView: RecyclerView) {
        // Interface models and concrete models are registered in separate pools
        if (MoodItem::class.java.isInterface) {
            adapter.q[typeOf<MoodItem>()] = MoodItemBinder()
        } else {
            adapter.p[typeOf<MoodItem>()] = MoodItemLayoutSetup()
        }
        adapter.l = SearchBindHandler(fragment)
        adapter.l(SearchAdapterHandler)
    }
}
