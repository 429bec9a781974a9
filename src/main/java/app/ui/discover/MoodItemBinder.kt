package app.ui.discover

import kotlin.jvm.internal.Lambda
import com.pulsemusicplayer.app.R

/**
 * Item-type lambda tied to item_mood_recy; it holds no state, so one instance serves every lookup.
 */
internal class MoodItemBinder : Lambda<Int>(2), Function2<Any, Int, Int> {

    // Returns the layout used for this item type
    override fun invoke(list: Any, type: Int): Int {
        return R.layout.item_mood_recy
    }

}
