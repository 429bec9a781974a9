/*
 * Orders songs by title without regard to case: "apple" precedes "Banana", and "Rain" equals
 * "rain".
 */
package app.ui.discover

import com.obrenia.music.data.bean.SongEntity
import java.util.Comparator

/**
 * Compares songs by their lowercased title.
 */
class TitleComparator : Comparator<SongEntity> {
    override fun compare(song1: SongEntity, song2: SongEntity): Int {
        // lowercase() uses the invariant locale.
        val title1 = song1.title.lowercase()
        val title2 = song2.title.lowercase()
        return compareValues(title1, title2)
    }
}
