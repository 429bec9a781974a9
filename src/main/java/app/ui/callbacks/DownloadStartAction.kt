/*
 * Runs the activity's download refresh for one Download in a coroutine launched on the delete
 * popup's scope.
 */
package app.ui.callbacks

import androidx.media3.exoplayer.offline.Download
import app.popup.DeletePop
import com.obrenia.music.ui.activity.DownloadActivity
import kotlinx.coroutines.launch

class DownloadStartAction(private val popup:DeletePop, private val activity:
        DownloadActivity, private val model: Download
        ) : () -> Unit {

    override fun invoke() {
        popup.launch { activity.DownloadRefreshCoroutine(model) }
    }
}
