/*
 * Updates the Local tab title to the localized label, a space and the count, for example Local 12;
 * a null count prints as null.
 */
package app.ui.callbacks

import com.obrenia.music.databinding.ActivityOfflineBinding
import com.obrenia.music.ui.activity.OfflineActivity
import com.pulsemusicplayer.app.R

class LocalTabTitleUpdater(
    val activity: OfflineActivity
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val viewBinding = this.activity.getBinding() as ActivityOfflineBinding
        viewBinding.tvLocal.setText("${activity.getString(R.string.local)} ${p1}")
    }
}
