/*
 * Wires the liked list's empty-state view by attaching LikedEmptyClickListener to its tv_find
 * text.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R

class LikedEmptyViewLambda(private val activity: LikedListActivity) : Function2<View, Any?, Unit> {

    override fun invoke(p1: View, p2: Any?) {
        p1.findViewById<TextView>(R.id.tv_find).let {
            // The same TextView is both the click target and the holder of the debounce tag.
            it.setOnClickListener(
                LikedEmptyClickListener(
                    it, activity
                )
            )
        }
    }
}
