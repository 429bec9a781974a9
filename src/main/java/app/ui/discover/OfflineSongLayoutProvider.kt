package app.ui.discover

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

/**
 * Provides offline-specific layouts without changing the song model payload.
 */
class OfflineSongLayoutProvider : Lambda<Int>(2), Function2<Any, Int, Int> {
    /**
     * Every model and item type maps to the offline row layout.
     */
    override fun invoke(any: Any, itemType: Int): Int = R.layout.item_song_offline
}
