/*
 * Callback that writes a count after the localized "all" label, so a count of 12 appears as that
 * label followed by " 12".
 */
package app.ui.callbacks

import com.obrenia.music.ui.activity.OfflineActivity
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class OfflineCountUpdater(val activity: OfflineActivity) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        activity.binding.tvAll.text = activity.getString(R.string.all) + " " + p1
    }
}
