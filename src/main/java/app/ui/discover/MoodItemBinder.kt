package app.ui.discover

import kotlin.jvm.internal.Lambda
import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

/**
 * Item-type lambda tied to item_mood_recy; it holds no state, so one instance serves every lookup.
 */
internal class MoodItemBinder : Lambda<Any?>(2), Function2<Any?, Int?, Any?> {

    // Returns the layout used for this item type
    override fun invoke(list: Any?, type: Int?): Any? {
        return h0_2.b(
            type,
            list,
            "\$this\$null",
            R.layout.item_mood_recy
        )
    }

}
