package app.ui.discover

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class MoodItemLayoutBinder : (Any, Int) -> Any {
    override fun invoke(model: Any, position: Int): Any {
        // Every mood item, at any position, is mapped to the item_mood layout.
        return h0_2.b(position, model, "\$this\$null", R.layout.item_mood)
    }
}
