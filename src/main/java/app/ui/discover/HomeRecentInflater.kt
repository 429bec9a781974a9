package app.ui.discover

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

// Layout used for this item type, whatever the position
internal class HomeRecentInflater : Lambda<Int>(2), Function2<Any, Int, Int> {
    /**
     * The receiver is ignored as well, so the result never varies.
     */
    override fun invoke(receiver: Any, position: Int): Int {
        return R.layout.item_home_recent
    }
}
