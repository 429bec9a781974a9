/*
 * Gives every model the mood item layout, whatever its position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class MoodItemLayoutBinder : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_mood
    }
}
